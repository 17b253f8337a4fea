/*
 * Rebuilds the dialog's navigation arguments from a Bundle, requiring a non-null flowType and
 * treating customTitle as optional.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.session.FlowType
import java.io.Serializable

data class ChooseSiteDialogArgs(
  val flowType: FlowType,
  val customTitle: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("deprecation")
    fun fromBundle(bundle: Bundle): ChooseSiteDialogArgs {
      // Setting the class loader before reading lets the Bundle unmarshal the FlowType value with
      // the app's own classes.
      bundle.classLoader = ChooseSiteDialogArgs::class.java.classLoader
      if (!bundle.containsKey("flowType")) {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      // A FlowType that is neither Parcelable nor Serializable cannot be stored in a Bundle; enum
      // classes are Serializable in Java, so an enum passes this check.
      if (!Parcelable::class.java.isAssignableFrom(FlowType::class.java) &&
        !Serializable::class.java.isAssignableFrom(FlowType::class.java)
      ) {
        throw UnsupportedOperationException(FlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      val flowType = bundle.get("flowType") as FlowType?
      if (flowType == null) {
        throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
      }
      return ChooseSiteDialogArgs(
        flowType = flowType,
        customTitle = if (bundle.containsKey("customTitle")) bundle.getString("customTitle") else null
      )
    }
  }
}
