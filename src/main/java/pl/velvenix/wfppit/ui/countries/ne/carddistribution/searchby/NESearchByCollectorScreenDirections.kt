/*
 * Builds the navigation actions that leave the collector search screen, each pairing a fixed
 * action id with a Bundle that is rebuilt on every read of arguments. Object arguments are stored
 * as Parcelable or Serializable, depending on which interface their class implements, checked by
 * reflection at runtime.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdOperationType

/**
 * The private constructor and empty companion leave the class as a namespace for the nested action
 * types.
 */
class NESearchByCollectorScreenDirections private constructor() {
    data class ShowSearchByScannerScreen(val selectedDocument : Document? = null) : NavDirections {
        override val actionId: Int = R.id.showSearchByScannerScreen

        override val arguments: Bundle
            get() {
                var result = Bundle()
                // If Document implements neither interface, no entry is written and the receiver
                // sees the key as absent; a null selectedDocument is stored under the key as null.
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putParcelable("selectedDocument", this.selectedDocument as Parcelable?)
                }
                else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putSerializable("selectedDocument", this.selectedDocument as Serializable?)
                }
                return result
            }
    }

    data class ShowAddWitnessScreen(val itemToEditPosition : Int, val witnessIdNumber : String?) : NavDirections {
        override val actionId: Int
            get() = R.id.showAddWitnessScreen

        override val arguments: Bundle
            get() {
                var result = Bundle()
                result.putInt("itemToEditPosition", this.itemToEditPosition)
                result.putString("witnessIdNumber", this.witnessIdNumber)
                return result
            }
    }

    data class ShowNeModifyIdScreen(val operationType : ModifyIdOperationType) : NavDirections {
        override val actionId: Int
            get() = R.id.showNeModifyIdScreen

        override val arguments: Bundle
            get() {
                var result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ModifyIdOperationType::class.java)) {
                    // The key "operationType" matches the one
                    // NESearchByModifyIdScreenArgs.fromBundle requires, which throws if it is
                    // absent.
                    result.putParcelable("operationType", this.operationType as Parcelable)
                }
                else if (Serializable::class.java.isAssignableFrom(ModifyIdOperationType::class.java)) {
                    result.putSerializable("operationType", this.operationType as Serializable)
                }
                else {
                    // Unlike ShowSearchByScannerScreen, an argument type with neither interface
                    // fails here instead of being left out of the Bundle.
                    throw UnsupportedOperationException(ModifyIdOperationType::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
