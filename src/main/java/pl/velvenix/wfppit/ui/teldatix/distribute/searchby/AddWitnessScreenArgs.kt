/*
 * Reads the add witness screen's two arguments back out of a navigation Bundle. It is the
 * counterpart of ShowAddWitnessScreenAction.arguments, which writes the same keys.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the add witness screen.
 */
data class AddWitnessScreenArgs(val itemToEditPosition: Int, val witnessIdNumber: String?) :
    NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddWitnessScreenArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = AddWitnessScreenArgs::class.java.classLoader
      val itemToEditPosition : Int
      if (bundle.containsKey("itemToEditPosition")) {
        itemToEditPosition = bundle.getInt("itemToEditPosition")
      } else {
        throw IllegalArgumentException("Required argument \"itemToEditPosition\" is missing and does not have an android:defaultValue")
      }
      val witnessIdNumber : String?
      if (bundle.containsKey("witnessIdNumber")) {
        // The key must be present, but its value may be null; getString then yields null, which
        // the nullable field accepts.
        witnessIdNumber = bundle.getString("witnessIdNumber")
      } else {
        throw IllegalArgumentException("Required argument \"witnessIdNumber\" is missing and does not have an android:defaultValue")
      }
      return AddWitnessScreenArgs(itemToEditPosition, witnessIdNumber)
    }
  }
}
