/*
 * Handles biometric prompt results for the locked screen: errors and failed attempts are only
 * logged and the screen stays, while success clears the isLoggedIn flag, tells the view model it
 * is unlocked and pops the locked screen off the back stack.
 */
package lockscreen.biometric

import androidx.biometric.BiometricPrompt
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.ui.common.screens.lockscreen.LockedScreen

internal class BiometricAuthCallback(private val lockedScreen: LockedScreen) :
    BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        lockedScreen.logger.info("Biometric authentication error")
    }

    override fun onAuthenticationFailed() {
        lockedScreen.logger.info("Biometric authentication failed")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        with(lockedScreen) {
            userSessionReader.isLoggedIn = false
            viewModel.onUnlocked()
            findNavController().popBackStack()
        }
    }
}
