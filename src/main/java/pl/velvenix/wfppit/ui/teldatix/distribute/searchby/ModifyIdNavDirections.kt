/*
 * Builds the navigation actions that open the add witness and modify id screens, each pairing a
 * destination id with a Bundle of its arguments.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R

class ModifyIdNavDirections {
  data class ShowAddWitnessScreenAction(val itemToEditPosition: Int, val witnessIdNumber:
      String?) : NavDirections {
    override val actionId: Int
      get() = R.id.showAddWitnessScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the ones AddWitnessScreenArgs.fromBundle requires; a null
        // witnessIdNumber is still stored, so the key is present.
        result.putInt("itemToEditPosition", this.itemToEditPosition)
        result.putString("witnessIdNumber", this.witnessIdNumber)
        return result
      }

    override fun toString(): String =
        "ShowAddWitnessScreen(itemToEditPosition=$itemToEditPosition, witnessIdNumber=$witnessIdNumber)"
  }

  data class ShowModifyIdScreenAction(val operationType: ModifyIdOperationType) : NavDirections {
    override val actionId: Int
      get() = R.id.showModifyIdScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses Parcelable over Serializable at runtime and stores operationType under the key
        // that ModifyIdScreenArgs.fromBundle reads; a type that is neither throws when arguments
        // is read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(ModifyIdOperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModifyIdOperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          throw UnsupportedOperationException(ModifyIdOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String = "ShowModifyIdScreen(operationType=$operationType)"
  }

  companion object
}
