/*
 * Shows a non-cancelable dialog when a Firebase Remote Config minimum-version value exceeds a
 * fixed threshold, and keeps that config current. showForceUpdateIfNeeded reads the activated
 * values at call time. registerRemoteConfigListener activates updates as they arrive, so later
 * checks see them. The dialog offers a link to a new version and a button that closes it and
 * finishes the hosting activity.
 */
package pl.velvenix.wfppit.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.LayoutForceUpdateDialogBinding

class ForceUpdateDialog {

    private val logger = LoggerFactory.getLogger(ForceUpdateDialog::class.java)

    @SuppressLint("InflateParams")
    fun showForceUpdateIfNeeded(context: Context, redirectionLink: String, appVariant: String) {
        // getLong returns 0 for a missing key, so an absent key alone never triggers the dialog;
        // toInt keeps only the low 32 bits.
        val currentVersion = FirebaseRemoteConfig.getInstance().getLong("minimumVersion").toInt()
        // The variant key is the base key with appVariant appended, so each variant can set its
        // own value.
        val changingVersion = FirebaseRemoteConfig.getInstance().getLong("minimumVersion$appVariant").toInt()

        // Either value alone is enough to show the dialog.
        if (currentVersion > 924 || changingVersion > 924) {
            // Inflated without a parent, hence the InflateParams suppression, because the dialog
            // provides the container.
            val dialogLayout = LayoutInflater.from(context)
                .inflate(R.layout.layout_force_update_dialog, null, false)
            val binding = LayoutForceUpdateDialogBinding.bind(dialogLayout)

            // Not cancelable, so back presses and outside touches cannot close it; only the close
            // button does.
            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .setCancelable(false)
                .create()

            binding.downloadNewVersionBtn.setOnClickListener {
                // The dialog stays up after opening the link; startActivity throws
                // ActivityNotFoundException if nothing can handle the URI.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectionLink)))
            }
            binding.closeTheAppBtn.setOnClickListener {
                dialog.dismiss()
                (context as? Activity)?.finish()
            }

            dialog.show()
            // Set after show, once the window exists; the transparent background lets the custom
            // layout draw its own shape.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    var configUpdateRegistration: ConfigUpdateListenerRegistration? = null

    fun registerRemoteConfigListener() {
        // The null check keeps repeated calls from adding a second listener.
        if (configUpdateRegistration == null) {
            configUpdateRegistration = FirebaseRemoteConfig.getInstance().addOnConfigUpdateListener(
                object : ConfigUpdateListener {
                    override fun onUpdate(configUpdate: ConfigUpdate) {
                        // Activating makes the fetched values visible to getLong on the next
                        // showForceUpdateIfNeeded; the dialog is not re-checked here.
                        FirebaseRemoteConfig.getInstance().activate()
                    }

                    override fun onError(error: FirebaseRemoteConfigException) {
                        logger.error("FirebaseRemoteConfig error: ", error)
                    }
                }
            )
        }
    }
}
