/*
 * Looks up a payment instrument from a scanned code and returns null when the repository finds
 * none. The configuration and the scanner kind choose which repository lookup reads the code.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import javax.inject.Inject
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class PaymentInstrumentFinder @Inject internal constructor(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val configuration: CountrySessionConfig
) {

    suspend fun findPaymentInstrument(
        barcode: String,
        type: PaymentInstrumentType,
        scannerViewType: ScannerViewType
    ): PaymentInstrument? =
        if (configuration.hasScopeCard() && scannerViewType == ScannerViewType.CAMERA) {
            // The code is treated as a scope card number only for a camera scan in a country with
            // scope cards. For example, a non-camera scan in such a country still goes to the
            // barcode lookup below.
            paymentInstrumentsRepository.getByScopecardNumber(barcode, type)
        } else {
            paymentInstrumentsRepository.getByBarcode(barcode, type)
        }
}
