package pl.velvenix.wfppit.domain.interactors.paymentinstrument

/** The name the distribution view models take PaymentInstrumentsUseCase under: they send the lost barcodes through its repository's API. */
typealias ReportAsLost = PaymentInstrumentsUseCase
