/*
 * Builds the navigation actions out of the mesh hub search dialog: one to the permissions dialog,
 * carrying its Type under the "type" argument key, and an argument-free one to the no-devices
 * dialog.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog

class MeshSearchHubDialogDirections {
    data class ShowMeshPermissionsDialog(
        val type: MeshPermissionsDialog.Type
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showMeshPermissionsDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so an enum Type falls into the
                // Serializable branch because every Java enum implements Serializable; a type that
                // is neither throws when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(MeshPermissionsDialog.Type::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MeshPermissionsDialog.Type::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(MeshPermissionsDialog.Type::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionShowMeshNoDevicesFoundDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.showMeshNoDevicesFoundDialog)
    }
}
