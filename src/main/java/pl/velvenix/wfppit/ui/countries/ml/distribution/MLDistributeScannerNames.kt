package pl.velvenix.wfppit.ui.countries.ml.distribution

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.camera.BarcodeResult

// Members the Mali scanner screen and its listeners read under these names; each hands on to the one that holds it.

/** The flow's state as the scanner observes it. */
internal val MLDistributeViewModel.sharedData: LiveData<MLDistributeSharedData> get() = liveData

/** The session's configuration, read as a property. */
internal val CountrySessionConfig.settings: ConfigurationModel get() = settings()

/** Scan types the NFC reader serves as well as the camera. */
internal val ScanType.Companion.supportedTypes: Set<ScanType> get() = nfcScanTypes

/** A code the camera read: its text and barcode format. */
internal val BarcodeResult.code: String get() = value
internal val BarcodeResult.scannedAt: Int get() = format

/** A code read by the camera or the NFC reader ([scanTypeRequired]: read by the scanner), or typed ([fromScanner] false). */
internal fun MLDistributeViewModel.processCode(
    code: String,
    scannedAt: Int = -1,
    document: Document?,
    scanTypeRequired: Boolean,
    scannerViewType: ScannerViewType = ScannerViewType.CAMERA,
) = processCode(code, scannedAt, document, scanTypeRequired, scannerViewType)

internal fun MLDistributeViewModel.processCode(codeString: String, document: Document?, fromScanner: Boolean) =
    processCode(codeString, document = document, isScanned = fromScanner)

/** Leaves the scanner when the camera is refused. */
internal fun NavigationController.goBack() = navigateBack()

/** The camera permission, asked with the request code the scanner's result handler checks. */
internal fun Fragment.requestPermissions(permissions: Array<String>) = requestPermissions(permissions, 1111)

/** The scanner's close button: it leaves the scanner. */
internal val MLDistributeViewModel.navigation: MLScannerNavigation get() = MLScannerNavigation(this)

internal class MLScannerNavigation(private val viewModel: MLDistributeViewModel) {
    fun showAvailabilityLegendDialog() = viewModel.navigator.navigateUp()
}

/** The scanner's listeners as the screen builds them: the OK button's (0) unless another [selector] is given. */
internal fun MLDistributeScannerClickListener(screen: MLDistributeScannerScreen, selector: Int? = 0) =
    MLDistributeScannerClickListener(screen, selector ?: 0)

internal fun MLDistributeScannerModeClickListener(screen: MLDistributeScannerScreen, selector: Int? = 0) =
    MLDistributeScannerModeClickListener(screen, selector ?: 0)

/** The scanner's flash buttons (flash_layout) under the names the screen reads: on (x), off (w) and their group (u). */
class MLFlashBinding(val views: binding.FlashLayoutBinding) {
    val x get() = views.flashOnBtn
    val w get() = views.flashOffBtn
    val u get() = views.flashGroup

    companion object {
        fun a(root: android.view.View) = MLFlashBinding(binding.FlashLayoutBinding.bind(root))
    }
}
