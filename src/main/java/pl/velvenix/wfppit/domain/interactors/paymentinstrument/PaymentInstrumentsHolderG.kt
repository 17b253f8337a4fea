package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository

/**
 * ReportAsLost, as the view models name it: they send the lost barcodes through its repository's
 * API.
 */
class PaymentInstrumentsHolderG(val repository: PaymentInstrumentsRepository)
