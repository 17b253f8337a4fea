package pl.velvenix.wfppit.domain.interactors.paymentinstrument

/** The name the distribution view models take PaymentInstrumentsHolderD under. */
typealias GetPIByHouseholdId = PaymentInstrumentsHolderD
