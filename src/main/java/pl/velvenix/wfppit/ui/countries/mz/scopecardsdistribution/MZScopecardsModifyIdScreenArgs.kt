/*
 * Rebuilds the modify-ID screen's arguments from a Bundle and requires a non-null operationType
 * under the key that MZScopecardsDistributeDirections writes.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MZScopecardsModifyIdScreenArgs(
  val operationType: MZScopecardsModifyIdOperationType
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MZScopecardsModifyIdScreenArgs {
      // Setting the class loader lets the bundle unmarshal app-defined Parcelable or Serializable
      // values.
      bundle.setClassLoader(MZScopecardsModifyIdScreenArgs::class.java.classLoader)
      val __operationType : MZScopecardsModifyIdOperationType?
      if (bundle.containsKey("operationType")) {
        if (Parcelable::class.java.isAssignableFrom(MZScopecardsModifyIdOperationType::class.java) || Serializable::class.java.isAssignableFrom(MZScopecardsModifyIdOperationType::class.java)) {
          // The value is read untyped and then cast, so a stored value of another type fails with
          // ClassCastException.
          __operationType = bundle.get("operationType") as MZScopecardsModifyIdOperationType?
        } else {
          throw UnsupportedOperationException(MZScopecardsModifyIdOperationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, the same as a missing key, because the
        // property is non-null.
        if (__operationType == null) {
          throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
      }
      return MZScopecardsModifyIdScreenArgs(__operationType)
    }
  }
}
