/*
 * Looks up a distributed payment instrument from a scanned code. It checks the local repository
 * first and falls back to a remote box-details call only when the network monitor reports all
 * transports available. The lookup key depends on configuration and scanner: camera scans in
 * scope-card configurations match the scopecard number, and every other scan matches the serial
 * barcode. The remote fallback is sent the matching barcode type.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.BarcodeType
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NetworkMonitor

class GetDistributedPIByBarcode(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val configuration: CountrySessionConfig,
    private val getBoxPiDetails: GetBoxPiDetails,
    private val networkStatusHelper: NetworkMonitor
) {

    suspend operator fun invoke(
        barcode: String,
        type: PaymentInstrumentType,
        scannerViewType: ScannerViewType
    ): PaymentInstrument? {
        // Both conditions must hold, so a scope-card configuration with a non-camera scanner still
        // searches by serial barcode.
        return if (configuration.hasScopeCard() && scannerViewType == ScannerViewType.CAMERA) {
            paymentInstrumentsRepository.getByScopecardNumberAndBoxTab(
                barcode,
                DistributionBoxTab.DISTRIBUTED,
                type
            ) ?: getRemotePIDetails(barcode, BarcodeType.SCOPECARD_NUMBER)
        } else {
            paymentInstrumentsRepository.getByBarcodeAndBoxTab(
                barcode,
                DistributionBoxTab.DISTRIBUTED,
                type
            ) ?: getRemotePIDetails(barcode, BarcodeType.SERIAL_NUMBER)
        }
    }

    private suspend fun getRemotePIDetails(
        barcode: String,
        barcodeType: BarcodeType
    ): PaymentInstrument? {
        // Offline, this returns null, so a local miss with no connectivity looks the same to
        // callers as an unknown code.
        return if (networkStatusHelper.hasAllTransports()) {
            getBoxPiDetails.invoke(barcode, DetailsStatus.DISTRIBUTED, barcodeType).paymentInstrument
        } else {
            null
        }
    }
}
