package pl.velvenix.wfppit.domain.interactors.paymentinstrument

/** The name the distribution view models take PaymentInstrumentsHolderF under. */
typealias GetPIByHouseholdName = PaymentInstrumentsHolderF
