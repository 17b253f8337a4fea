package pl.velvenix.wfppit.ui.countries.jo.verification.bankcards

import androidx.lifecycle.LiveData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFragment
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationSharedFlowViewModel
import state.JOVerificationState
import verification.JOVerificationData

/** The shared JO view model, in the form the bank card screen calls. */
fun JOVerificationFragment.getViewModel(): JOVerificationSharedFlowViewModel = viewModel

/** The record found for the scanned ID, under the name the bank card step reads. */
val JOVerificationState.response: JOVerificationData? get() = verificationData

/** The record's ID number, shown on the card step, and its card number, which the typed digits must equal. */
val JOVerificationData.number: String get() = idNumber

val JOVerificationData.numericCode: String? get() = cardNumber

/** The card-number field's calls under the names the bank card screen uses. */
internal fun DigitsInputView.showSuccessState() = setSuccessState()

internal fun DigitsInputView.showErrorState() = setErrorState()

internal fun DigitsInputView.showDefaultState() = setNormalState()

internal fun DigitsInputView.finishInput() = clearFocusAndHideKeyboard()

internal fun DigitsInputView.clearInput() = clearAll()

internal fun DigitsInputView.startInput() = focusFirstDigit()

/** Observes [liveData] for the view's lifetime. */
fun <T> BaseFragment.observeLiveData(liveData: LiveData<T>, callback: (T) -> Unit) = observe(liveData, callback)
