package pl.velvenix.wfppit.utils

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators

/**
 * The device-security requirement MainActivity checks on resume: the user must be able to pass the
 * lock screen the way LockedScreen asks for it (strong biometric or device credential from API 30,
 * the keyguard credential before).
 */
class ContextUiHelper(private val context: Context) : Precondition {
    override fun isSatisfied(): Boolean =
        if (Build.VERSION.SDK_INT >= 30) {
            BiometricManager.from(context)
                .canAuthenticate(Authenticators.BIOMETRIC_STRONG or Authenticators.DEVICE_CREDENTIAL) ==
                BiometricManager.BIOMETRIC_SUCCESS
        } else {
            (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure
        }
}
