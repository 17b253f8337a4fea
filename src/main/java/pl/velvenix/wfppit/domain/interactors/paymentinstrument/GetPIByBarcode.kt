package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/** Finds a payment instrument by its scanned code, under the name the NW Syria PINs view model uses. */
typealias GetPIByBarcode = PaymentInstrumentFinder

suspend operator fun PaymentInstrumentFinder.invoke(barcode: String, type: PaymentInstrumentType, scannerViewType: ScannerViewType): PaymentInstrument? =
    findPaymentInstrument(barcode, type, scannerViewType)
