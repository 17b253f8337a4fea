/*
 * Describes the navigation actions that leave the search-by-collector screen, with each nested
 * class pairing an action id with a Bundle of its arguments for the Navigation component. The
 * outer class has a private constructor and serves only as a namespace. The companion offers a
 * factory for the add-witness action, while the modify-id action is built by calling its
 * constructor.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R

class CDSearchByCollectorDirections private constructor() {
  data class ShowCDModifyIdScreen(
    val operationType: CDModifyIdOperationType
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showCDModifyIdScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is stored under whichever interface the type implements, with Parcelable
        // checked first, so fromBundle can read it back under the same key.
        if (Parcelable::class.java.isAssignableFrom(CDModifyIdOperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CDModifyIdOperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          throw UnsupportedOperationException(CDModifyIdOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ShowCDAddWitnessScreen(
    val itemToEditPosition: Int,
    val witnessIdNumber: String?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showCDAddWitnessScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("itemToEditPosition", this.itemToEditPosition)
        result.putString("witnessIdNumber", this.witnessIdNumber)
        return result
      }
  }

  companion object {
    fun showCDAddWitnessScreen(itemToEditPosition: Int, witnessIdNumber: String?): NavDirections =
      ShowCDAddWitnessScreen(itemToEditPosition, witnessIdNumber)
  }
}
