/*
 * Reads the verification screen's one required argument back out of a navigation Bundle.
 * fromBundle first sets the class loader. It then requires the key to be present, the type to be
 * Parcelable or Serializable, and the value to be non-null. If any of these fails it throws
 * instead of returning args.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

data class ZWDocumentVerificationScreenArgs(
    val zwCardsTeldaTixData: ZWCardsTeldaTixData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZWDocumentVerificationScreenArgs {
      // Unpacking a custom Parcelable needs a class loader that can find its class, so the loader
      // is set before any get call.
      bundle.classLoader = ZWDocumentVerificationScreenArgs::class.java.classLoader
      val __flowData : ZWCardsTeldaTixData?
      if (bundle.containsKey("zwCardsTeldaTixData")) {
        if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java) ||
            Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          // bundle.get returns the value whether it was stored as Parcelable or Serializable. The
          // cast is nullable so that a stored null reaches the explicit check below.
          __flowData = bundle.get("zwCardsTeldaTixData") as ZWCardsTeldaTixData?
        } else {
          throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flowData == null) {
          throw IllegalArgumentException("Argument \"zwCardsTeldaTixData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zwCardsTeldaTixData\" is missing and does not have an android:defaultValue")
      }
      return ZWDocumentVerificationScreenArgs(__flowData)
    }
  }
}
