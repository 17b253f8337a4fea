package pl.velvenix.wfppit.ui.countries.jo.verification.simcards

import androidx.lifecycle.LiveData
import interactors.GetVerifyButtonTitleInteractor
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFragment
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationSharedFlowViewModel
import pl.velvenix.wfppit.ui.countries.jo.verification.model.JOSimCardVerificationFlowData
import pl.velvenix.wfppit.utils.NetworkMonitor
import state.JOVerificationState
import verification.JOVerificationData

/** The SIM card view model's state and calls under the names the SIM card screen uses. */
fun JOSimCardVerificationViewModel.currentData(): JOSimCardVerificationFlowData = value

fun JOSimCardVerificationViewModel.updateData(data: JOSimCardVerificationFlowData) {
    value = data
}

val JOSimCardVerificationViewModel.data: LiveData<JOSimCardVerificationFlowData> get() = liveData

val JOSimCardVerificationViewModel.navController: NavigationController get() = navigator

val JOSimCardVerificationViewModel.labelFormatter: GetVerifyButtonTitleInteractor get() = getVerifyButtonTitleInteractor

fun GetVerifyButtonTitleInteractor.format(status: JOVerificationStatusType?): String = invoke(status)

/** The code the user typed last, and the outcome the main button sends. */
val JOSimCardVerificationFlowData.enteredCode: String? get() = validatedCode

val JOSimCardVerificationFlowData.mainButtonLabel: JOVerificationStatusType? get() = verificationStatus

/** The shared JO view model under the names the SIM card screen and its listeners use. */
fun JOVerificationFragment.verificationViewModel(): JOVerificationSharedFlowViewModel = viewModel

val JOSimCardVerificationScreen.sharedFlowViewModel: JOVerificationSharedFlowViewModel get() = viewModel

fun JOVerificationSharedFlowViewModel.currentData(): JOVerificationState = value

fun JOVerificationSharedFlowViewModel.updateData(state: JOVerificationState) {
    value = state
}

val JOVerificationSharedFlowViewModel.data: LiveData<JOVerificationState> get() = liveData

/** The record found for the scanned ID, and its ID number, under the names the SIM card screen reads. */
val JOVerificationState.pit: JOVerificationData? get() = verificationData

val JOVerificationData.documentNumber: String get() = idNumber

/** Whether the device is online, as the SIM card screen observes it. */
val NetworkMonitor.connectionStatus: LiveData<Boolean> get() = connected

/** The code field's calls under the names the SIM card screen uses. */
internal fun DigitsInputView.isFilled() = isComplete()

internal fun DigitsInputView.clear() = clearAll()

internal fun DigitsInputView.setDefaultStyle() = setNormalState()

internal fun DigitsInputView.setSuccessStyle() = setSuccessState()

internal fun DigitsInputView.setErrorStyle() = setErrorState()

internal fun DigitsInputView.requestInputFocus() = focusFirstDigit()

/** A short sideways shake that marks a rejected code. */
internal fun DigitsInputView.playErrorAnimation() {
    val shift = resources.displayMetrics.density * 8
    animate().translationX(shift).setDuration(50).withEndAction {
        animate().translationX(-shift).setDuration(50).withEndAction {
            animate().translationX(0f).setDuration(50).start()
        }.start()
    }.start()
}
