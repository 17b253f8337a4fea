/*
 * Builds the action from the witnesses list to the add-witness screen, wrapping an edit position
 * and a nullable witness ID number into directions whose Bundle carries both.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class MLWitnessesListScreenDirections private constructor() {
    data class ShowMLAddWitnessScreen(val itemToEditPosition: Int, val witnessIdNumber: String?) : NavDirections {
        override val actionId: Int
            get() = R.id.showMLAddWitnessScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                // The destination reads these values by key, so the key strings must keep matching
                // its argument names.
                putInt("itemToEditPosition", itemToEditPosition)
                // A null witnessIdNumber is stored as a null string under its key.
                putString("witnessIdNumber", witnessIdNumber)
            }
    }

    companion object {
        fun showMLAddWitnessScreen(itemToEditPosition: Int, witnessIdNumber: String?): NavDirections =
            ShowMLAddWitnessScreen(itemToEditPosition, witnessIdNumber)
    }
}
