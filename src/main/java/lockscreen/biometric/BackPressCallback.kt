/*
 * Turns the back action, enabled from creation, into a new authentication attempt on the locked
 * screen.
 */
package lockscreen.biometric

import androidx.activity.OnBackPressedCallback
import pl.velvenix.wfppit.ui.common.screens.lockscreen.LockedScreen

internal class BackPressCallback(private val lockedScreen: LockedScreen) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        lockedScreen.authenticate()
    }
}
