package pl.velvenix.wfppit.ui.countries.jo.verification

import androidx.lifecycle.LiveData
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.utils.camera.BarcodeResult
import pl.velvenix.wfppit.utils.camera.CameraUtils
import state.JOVerificationState
import verification.JOVerificationData

/** The names the JO verification screens use for the shared view model's state and navigator. */
var JOVerificationSharedFlowViewModel.state: JOVerificationState
    get() = value
    set(newState) {
        value = newState
    }

val JOVerificationSharedFlowViewModel.navigation: NavigationController get() = navigator

fun JOVerificationSharedFlowViewModel.navigateBack() = navigator.navigateBack()

/** The verification record's id. */
val JOVerificationData.id: String get() = verificationId

/** The user's first and last name, as the confirmation screen shows it; empty with no user. */
fun User?.displayName(): String = listOfNotNull(this?.firstName, this?.lastName).joinToString(" ")

/** The toolbar setup the JO screens pass to NavigationUI. */
fun BaseFragment.toolbarConfiguration() = appBarConfiguration

/** Observes [liveData] for the view's lifetime, skipping null values. */
fun <T> BaseFragment.observeNotNull(liveData: LiveData<T>, callback: (T) -> Unit) =
    observe(liveData) { if (it != null) callback(it) }

/** The camera calls of the JO scanner, under the names it uses. */
fun CameraUtils.resumeScanning() = resumeBarcodeScanning()

fun CameraUtils.pauseScanning() = clearBarcodeAnalyzer()

fun CameraUtils.setup() = onCameraReady()

var CameraUtils.callback: ((BarcodeResult) -> Unit)?
    get() = barcodeListener
    set(listener) {
        barcodeListener = listener
    }
