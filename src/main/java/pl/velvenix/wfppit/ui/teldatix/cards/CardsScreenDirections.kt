/*
 * Defines the navigation actions that lead out of the cards screen. Each nested class pairs an
 * action id with the arguments its destination receives. Its arguments getter builds a new Bundle
 * on every read. Box and ScannerActionType values are stored as Parcelable when their class
 * implements it, otherwise as Serializable, and otherwise the getter throws. Strings and string
 * arrays are stored directly. The outer class cannot be instantiated and only groups the actions
 * together with one companion factory.
 */
package pl.velvenix.wfppit.ui.teldatix.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType

class CardsScreenDirections private constructor() {
    data class ShowReturnedDetailsScreen(
        val box: Box
    ) : NavDirections {
        /**
         * The resource id that selects which navigation action this direction triggers.
         */
        override val actionId: Int = R.id.showReturnedDetailsScreen

        /**
         * Silences the warning that Box is not statically known to implement the target interface;
         * the runtime checks below pick the cast that matches.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is chosen from Box's class, not from the instance. For example, if
                // Box implements Parcelable, the value goes in with putParcelable under the key
                // "box", and any reader must use that same key.
                if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                    result.putParcelable("box", this.box as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                    result.putSerializable("box", this.box as Serializable)
                } else {
                    // The throw happens when arguments is read, not when the direction is
                    // constructed, so an unsupported Box type only fails at navigation time.
                    throw UnsupportedOperationException(Box::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ShowForDistributionBoxDetailsScreen(
        val box: Box
    ) : NavDirections {
        override val actionId: Int = R.id.showForDistributionBoxDetailsScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                    result.putParcelable("box", this.box as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                    result.putSerializable("box", this.box as Serializable)
                } else {
                    throw UnsupportedOperationException(Box::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ShowUndoDistributionScreen(
        val piNumber: String
    ) : NavDirections {
        override val actionId: Int = R.id.showUndoDistributionScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The string is stored as given, including an empty string; nothing here validates
                // it.
                result.putString("piNumber", piNumber)
                return result
            }
    }

    /**
     * Both parameters have defaults, so ShowAddReturnNFCScannerScreen() produces an
     * UNDO_DISTRIBUTION action with no conflict ids. Because this is a data class, equality
     * compares the array by reference, not by its contents.
     */
    data class ShowAddReturnNFCScannerScreen(
        val actionType: ScannerActionType = ScannerActionType.UNDO_DISTRIBUTION,
        val conflictItemsIds: Array<String>? = null
    ) : NavDirections {
        override val actionId: Int = R.id.showAddReturnNFCScannerScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If ScannerActionType is an enum that does not declare Parcelable, it takes the
                // Serializable branch, because every JVM enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(ScannerActionType::class.java)) {
                    result.putParcelable("actionType", this.actionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ScannerActionType::class.java)) {
                    result.putSerializable("actionType", this.actionType as Serializable)
                } else {
                    throw UnsupportedOperationException(ScannerActionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null array is still put under the key, so the destination reads null for it.
                result.putStringArray("conflictItemsIds", this.conflictItemsIds)
                return result
            }
    }

    /**
     * Unlike the NFC variant, actionType has no default here and must be passed in.
     */
    data class ShowAddReturnScannerScreen(
        val actionType: ScannerActionType,
        val conflictItemsIds: Array<String>? = null
    ) : NavDirections {
        override val actionId: Int = R.id.showAddReturnScannerScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ScannerActionType::class.java)) {
                    result.putParcelable("actionType", this.actionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ScannerActionType::class.java)) {
                    result.putSerializable("actionType", this.actionType as Serializable)
                } else {
                    throw UnsupportedOperationException(ScannerActionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putStringArray("conflictItemsIds", this.conflictItemsIds)
                return result
            }
    }

    companion object {
        /**
         * The only factory. The other directions are built with their constructors.
         */
        fun showAddReturnScannerScreen(actionType: ScannerActionType): ShowAddReturnScannerScreen =
                ShowAddReturnScannerScreen(actionType)
    }
}
