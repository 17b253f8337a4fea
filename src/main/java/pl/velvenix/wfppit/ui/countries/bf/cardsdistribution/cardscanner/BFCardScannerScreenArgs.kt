/*
 * Rebuilds the scanner screen's navigation argument, the card distribution data, from a Bundle.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import java.io.Serializable

/**
 * Read from a Bundle that must hold a non-null value under "bfCardsTeldaTixData". A
 * missing key or a null value throws IllegalArgumentException.
 */
data class BFCardScannerScreenArgs(
  val bfCardsTeldaTixData: BFCardsTeldaTixData,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BFCardScannerScreenArgs {
      // Setting the class loader first lets the Bundle resolve the app's BFCardsTeldaTixData class
      // when it unpacks the stored value.
      bundle.classLoader = BFCardScannerScreenArgs::class.java.classLoader
      val __cardsTeldaTixData : BFCardsTeldaTixData?
      if (bundle.containsKey("bfCardsTeldaTixData")) {
        // Only Parcelable or Serializable types are read; any other type throws
        // UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java) ||
            Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
          // A value of some other type stored under this key makes the cast throw
          // ClassCastException.
          __cardsTeldaTixData = bundle.get("bfCardsTeldaTixData") as BFCardsTeldaTixData?
        } else {
          throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cardsTeldaTixData == null) {
          throw IllegalArgumentException("Argument \"bfCardsTeldaTixData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bfCardsTeldaTixData\" is missing and does not have an android:defaultValue")
      }
      return BFCardScannerScreenArgs(__cardsTeldaTixData)
    }
  }
}
