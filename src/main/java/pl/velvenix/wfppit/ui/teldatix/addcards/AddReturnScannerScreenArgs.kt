/*
 * Rebuilds the scanner screen's navigation arguments from a Bundle. The actionType argument is
 * required and must be non-null. The conflictItemsIds argument is optional and defaults to null. A
 * missing or null actionType throws instead of producing a half-filled object.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType

data class AddReturnScannerScreenArgs(
    @JvmField val actionType: ScannerActionType,
    val conflictItemsIds: Array<String>?
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddReturnScannerScreenArgs {
            // Setting the class loader lets the bundle read back the custom values stored in it.
            bundle.classLoader = AddReturnScannerScreenArgs::class.java.classLoader
            val __actionType: ScannerActionType?
            if (bundle.containsKey("actionType")) {
                // This runtime check passes for any type that is Parcelable or Serializable, and
                // Kotlin enums are Serializable.
                if (!Parcelable::class.java.isAssignableFrom(ScannerActionType::class.java) && !Serializable::class.java.isAssignableFrom(
                        ScannerActionType::class.java
                    )
                )
                    throw UnsupportedOperationException(ScannerActionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                __actionType = bundle.get("actionType") as ScannerActionType?
                if (__actionType == null)
                    throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
            }
            val __conflictItemsIds: Array<String>?
            if (bundle.containsKey("conflictItemsIds")) {
                // If the key is present but holds something other than a string array,
                // getStringArray returns null.
                __conflictItemsIds = bundle.getStringArray("conflictItemsIds")
            } else {
                __conflictItemsIds = null
            }
            return AddReturnScannerScreenArgs(__actionType, __conflictItemsIds)
        }
    }
}
