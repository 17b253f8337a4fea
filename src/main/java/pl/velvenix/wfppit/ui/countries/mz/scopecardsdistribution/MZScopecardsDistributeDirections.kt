/*
 * Defines navigation actions out of the distribution flow. Each data class pairs an action id from
 * R with a Bundle of its arguments, and a new Bundle is built on every read of arguments. The
 * modify-ID action stores its operation type under the key that
 * MZScopecardsModifyIdScreenArgs.fromBundle reads back. The add-witness action carries a position
 * and an optional witness id.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R

class MZScopecardsDistributeDirections private constructor() {
  data class ShowMZScopecardsModifyIdScreen(
    val operationType: MZScopecardsModifyIdOperationType
  ) : NavDirections {
    override val actionId: Int get() = R.id.showMZScopecardsModifyIdScreen

    override val arguments: Bundle get() {
      val result = Bundle()
      // The type is checked at runtime. A Parcelable type is stored with putParcelable. Otherwise
      // a Serializable type, which includes enums, is stored with putSerializable. Any other type
      // throws.
      if (Parcelable::class.java.isAssignableFrom(MZScopecardsModifyIdOperationType::class.java)) {
        result.putParcelable("operationType", this.operationType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MZScopecardsModifyIdOperationType::class.java)) {
        result.putSerializable("operationType", this.operationType as java.io.Serializable)
      } else {
        throw UnsupportedOperationException(MZScopecardsModifyIdOperationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ShowMZScopecardsAddWitnessScreen(
    val itemToEditPosition: Int,
    val witnessIdNumber: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.showMZScopecardsAddWitnessScreen

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("itemToEditPosition", this.itemToEditPosition)
      // A null witnessIdNumber is stored as null under its key.
      result.putString("witnessIdNumber", this.witnessIdNumber)
      return result
    }
  }

  companion object
}
