/*
 * Builds the navigation action that opens the mesh permissions dialog with a Type argument.
 * Callers use the companion factory, and the argument Bundle is built fresh on each read of
 * arguments.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog
import java.io.Serializable

class JalsaRoScreenDirections private constructor() {
  data class ShowMeshPermissionsDialog(val type: MeshPermissionsDialog.Type) :
      NavDirections {
    override val actionId: Int get() = R.id.showMeshPermissionsDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both goes in as Parcelable; an enum
      // Type takes the Serializable branch because Kotlin enums are Serializable.
      if (Parcelable::class.java.isAssignableFrom(MeshPermissionsDialog.Type::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MeshPermissionsDialog.Type::class.java))
          {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(MeshPermissionsDialog.Type::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun showMeshPermissionsDialog(type: MeshPermissionsDialog.Type): NavDirections =
        ShowMeshPermissionsDialog(type)
  }
}
