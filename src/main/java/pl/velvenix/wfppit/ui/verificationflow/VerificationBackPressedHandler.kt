/*
 * Handles back on the verification screen: with no ID number it leaves the screen, and otherwise
 * it only clears the verification state.
 */
package pl.velvenix.wfppit.ui.verificationflow

import androidx.activity.OnBackPressedCallback

internal class VerificationBackPressedHandler(private val screen: VerificationScreen) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(j: OnBackPressedCallback) {
        if (screen.verificationSharedVM.value.idNumber.isNullOrBlank()) {
            // The callback is disabled first so that onBackPressed does not call this handler
            // again.
            j.isEnabled = false
            screen.requireActivity().onBackPressed()
        } else {
            screen.verificationSharedVM.reset()
        }
    }

}
