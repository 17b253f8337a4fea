/*
 * Rebuilds the scanner screen's navigation arguments from a Bundle. It requires the single
 * zwCardsTeldaTixData entry and fails at once when that entry is missing, null or of an
 * unsupported type.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

data class ZWCardScannerScreenArgs(
  val zwCardsTeldaTixData: ZWCardsTeldaTixData,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZWCardScannerScreenArgs {
      // Sets the class loader so the stored object can be unmarshalled with this module's classes.
      bundle.classLoader = ZWCardScannerScreenArgs::class.java.classLoader
      val __flowData : ZWCardsTeldaTixData?
      if (bundle.containsKey("zwCardsTeldaTixData")) {
        // Checks the declared class, not the stored value, so a type that is neither Parcelable
        // nor Serializable fails on every call that finds the key.
        if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java) ||
            Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          __flowData = bundle.get("zwCardsTeldaTixData") as ZWCardsTeldaTixData?
          if (__flowData == null) {
            throw IllegalArgumentException("Argument \"zwCardsTeldaTixData\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zwCardsTeldaTixData\" is missing and does not have an android:defaultValue")
      }
      return ZWCardScannerScreenArgs(__flowData)
    }
  }
}
