/*
 * Builds navigation directions for leaving the collector search screen. Each nested data class
 * pairs a navigation action ID with a Bundle of arguments, stored under the keys the destination
 * reads.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class MLSearchByCollectorDirections {

    data class ShowMLModifyIdScreen(
        val operationType: MLModifyIdOperationType
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showMLModifyIdScreen
        override val arguments: Bundle
            get() {
                val b = Bundle()
                // The check runs at runtime on the class, and the first interface that matches
                // decides how the value is stored. A type that matches neither makes reading
                // arguments throw, not building the directions object.
                if (Parcelable::class.java.isAssignableFrom(MLModifyIdOperationType::class.java)) {
                    b.putParcelable("operationType", this.operationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MLModifyIdOperationType::class.java)) {
                    b.putSerializable("operationType", this.operationType as Serializable)
                } else {
                    throw java.lang.UnsupportedOperationException(MLModifyIdOperationType::class.java.getName().toString() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return b
            }
    }

    /**
     * Opens the add-witness screen with the position of the item being edited and an optional
     * witness ID number.
     */
    data class ShowMLAddWitnessScreen(
        val itemToEditPosition: Int,
        val witnessIdNumber: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showMLAddWitnessScreen
        override val arguments: Bundle
            get() {
                val b = Bundle()
                b.putInt("itemToEditPosition", this.itemToEditPosition)
                // A null witnessIdNumber is still stored under its key, and putString accepts null
                // values.
                b.putString("witnessIdNumber", this.witnessIdNumber)
                return b
            }
    }

    companion object
}
