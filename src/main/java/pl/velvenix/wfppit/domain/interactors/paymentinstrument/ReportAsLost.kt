package pl.velvenix.wfppit.domain.interactors.paymentinstrument

/** The name the distribution view models take PaymentInstrumentsHolderG under. */
typealias ReportAsLost = PaymentInstrumentsHolderG
