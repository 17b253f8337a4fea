/*
 * Rebuilds the collector-id-missing screen's single required argument from a navigation Bundle,
 * with the same key the directions classes use when they write it.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

data class ZWCollectorIdMissingScreenArgs(
  val zwCardsTeldaTixData: ZWCardsTeldaTixData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZWCollectorIdMissingScreenArgs {
      // Points the bundle at this class's loader so the stored Parcelable or Serializable value
      // can be resolved when it is read.
      bundle.classLoader = ZWCollectorIdMissingScreenArgs::class.java.classLoader
      val __flowData : ZWCardsTeldaTixData?
      if (bundle.containsKey("zwCardsTeldaTixData")) {
        if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java) ||
            Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          // The untyped get is cast to ZWCardsTeldaTixData, so a value of another type stored
          // under this key throws ClassCastException.
          __flowData = bundle.get("zwCardsTeldaTixData") as ZWCardsTeldaTixData?
        } else {
          throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value and an absent key both end in IllegalArgumentException,
        // so the constructor below always gets a non-null value.
        if (__flowData == null) {
          throw IllegalArgumentException(
              "Argument \"zwCardsTeldaTixData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zwCardsTeldaTixData\" is missing and does not have an android:defaultValue")
      }
      return ZWCollectorIdMissingScreenArgs(__flowData)
    }
  }
}
