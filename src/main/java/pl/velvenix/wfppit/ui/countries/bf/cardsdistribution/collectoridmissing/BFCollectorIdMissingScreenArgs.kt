/*
 * Reads this screen's one required argument from a Bundle: the flow data under the key
 * bfCardsTeldaTixData. A missing key, an unsupported type and a null value each end in an
 * exception instead of an args object.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

data class BFCollectorIdMissingScreenArgs(
  val bfCardsTeldaTixData: BFCardsTeldaTixData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BFCollectorIdMissingScreenArgs {
      // Sets the class loader so the stored object can be restored as this app's type.
      bundle.classLoader = BFCollectorIdMissingScreenArgs::class.java.classLoader
      // There is no default value, so a missing key fails at once instead of yielding null.
      if (!bundle.containsKey("bfCardsTeldaTixData")) {
        throw IllegalArgumentException("Required argument \"bfCardsTeldaTixData\" is missing and does not have an android:defaultValue")
      }
      val bfCardsTeldaTixData : BFCardsTeldaTixData?
      if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java) ||
          Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
        bfCardsTeldaTixData =
            bundle.get("bfCardsTeldaTixData") as BFCardsTeldaTixData?
      } else {
        throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null is also rejected, because the property is non-null.
      if (bfCardsTeldaTixData == null) {
        throw IllegalArgumentException("Argument \"bfCardsTeldaTixData\" is marked as non-null but was passed a null value.")
      }
      return BFCollectorIdMissingScreenArgs(bfCardsTeldaTixData)
    }
  }
}
