/*
 * Carries the modify id screen's single operation type argument, which toBundle writes to a Bundle
 * and fromBundle reads back with checks.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments of the modify id screen.
 */
data class ModifyIdScreenArgs(val operationType: ModifyIdOperationType) : NavArgs {

  /** The search-by-collector screen's add-id button: an id is added to a beneficiary who has none. */
  constructor(postponeImport: Boolean) : this(ModifyIdOperationType.ADD)

  /**
   * Always writes with putSerializable, whereas ShowModifyIdScreenAction.arguments tries
   * putParcelable first; fromBundle reads either form because it uses the untyped get.
   */
  fun toBundle(): Bundle = Bundle().apply { putSerializable("operationType", operationType) }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModifyIdScreenArgs {
      bundle.classLoader = ModifyIdScreenArgs::class.java.classLoader
      val operationType : ModifyIdOperationType
      if (bundle.containsKey("operationType")) {
        if (Parcelable::class.java.isAssignableFrom(ModifyIdOperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ModifyIdOperationType::class.java)) {
          // A key that is present but holds null fails here, separately from the missing-key
          // failure below.
          operationType = bundle.get("operationType") as ModifyIdOperationType?
              ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(ModifyIdOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // There is no default, so a bundle without the key always throws.
        throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
      }
      return ModifyIdScreenArgs(operationType)
    }
  }
}
