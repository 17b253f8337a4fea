/*
 * Finds an instrument that is ready to distribute from a scanned code, using only local repository
 * data. It tries the FOR_DISTRIBUTION tab first and, on a miss, the RETURN_DENIED tab, so
 * instruments in either tab are accepted. Camera scans under a scope-card configuration match the
 * scopecard number, and other scans match the barcode.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class GetForDistributionPIByBarcode(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val configuration: CountrySessionConfig
) {

    suspend operator fun invoke(
        barcode: String,
        type: PaymentInstrumentType,
        scannerViewType: ScannerViewType
    ): PaymentInstrument? {
        // Unlike the distributed lookup, nothing is fetched remotely here, so null means neither
        // local tab holds the code.
        return if (configuration.hasScopeCard() && scannerViewType == ScannerViewType.CAMERA) {
            paymentInstrumentsRepository.getByScopecardNumberAndBoxTab(
                barcode,
                DistributionBoxTab.FOR_DISTRIBUTION,
                type
            ) ?: paymentInstrumentsRepository.getByScopecardNumberAndBoxTab(
                barcode,
                DistributionBoxTab.RETURN_DENIED,
                type
            )
        } else {
            paymentInstrumentsRepository.getByBarcodeAndBoxTab(
                barcode,
                DistributionBoxTab.FOR_DISTRIBUTION,
                type
            ) ?: paymentInstrumentsRepository.getByBarcodeAndBoxTab(
                barcode,
                DistributionBoxTab.RETURN_DENIED,
                type
            )
        }
    }
}
