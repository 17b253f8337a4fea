package pl.velvenix.wfppit.ui.verificationflow.scanner

import android.app.Activity
import androidx.lifecycle.LiveData
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.verificationflow.VerificationSharedData
import pl.velvenix.wfppit.ui.verificationflow.VerificationSharedViewModel
import pl.velvenix.wfppit.ui.verificationflow.processCode
import pl.velvenix.wfppit.utils.camera.CameraUtils

/** The verification state under the names the scanner reads. */
val VerificationSharedData.scanning: Boolean get() = resume

val VerificationSharedData.loading: Boolean get() = isLoading

val VerificationSharedData.scannedCode: String? get() = scannedCodeLabel

/** The shared view model's calls under the names the scanner uses. */
val VerificationSharedViewModel.stateData: LiveData<VerificationSharedData> get() = liveData

fun VerificationSharedViewModel.currentState(): VerificationSharedData = value

/** Scanning starts again with no code shown. */
fun VerificationSharedViewModel.resetState() = markResume()

/** A code read by the camera or NFC ([isScanned]) or typed by the user goes to the scan type's step. */
fun VerificationSharedViewModel.readBarcodeValues(barcodeFormat: Int, code: String, isScanned: Boolean) {
    launchLoadingSingular {
        processCode(isScanned, code, barcodeFormat)
    }
}

/** The scan method the screen shows, under the names its listeners use. */
var VerificationScannerScreen.currentViewType: ScannerViewType
    get() = scannerViewType
    set(type) {
        scannerViewType = type
    }

fun VerificationScannerScreen.setScannerViewType(type: ScannerViewType) = selectScannerViewType(type)

/** The camera calls under the names the scanner uses. */
fun CameraUtils.startCamera() = resumeBarcodeScanning()

fun CameraUtils.bindCameraUseCases() = onCameraReady()

suspend fun CameraUtils.releaseCamera() = stopCamera()

fun Activity.hideSoftKeyboard() = NetworkUtils.hideKeyboard(this)
