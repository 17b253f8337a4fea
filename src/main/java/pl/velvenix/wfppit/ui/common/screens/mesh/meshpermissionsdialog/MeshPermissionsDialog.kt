/*
 * Builds an alert from the Type passed under the "type" argument. NEARBY pairs the
 * nearby-permissions message with this app's details settings page; LOCATION pairs the location
 * message with the location source settings. The positive button starts the chosen intent; cancel
 * only dismisses.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseDialogFragment

/**
 * Tells the user that the mesh cannot search without the nearby-device permissions or with
 * location turned off, and opens the settings page where that is changed.
 */
class MeshPermissionsDialog : BaseDialogFragment() {

    enum class Type {
        NEARBY,
        LOCATION
    }

    lateinit var vmFactory: ViewModelFactory<MeshPermissionsDialogViewModel>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The argument must be present and be a Type; requireArguments and the cast throw
        // otherwise.
        val type = requireArguments().getSerializable("type") as Type
        val (message, settings) = when (type) {
            // The package URI opens the settings page for this app rather than a list of apps.
            Type.NEARBY -> R.string.mesh_nearby_permissions_required to
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
            Type.LOCATION -> R.string.mesh_location_required to Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        }
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.open_settings) { _, _ -> startActivity(settings) }
            .setNegativeButton(R.string.cancel_text, null)
            .create()
    }
}
