/*
 * Gives the ML distribute screen its navigation action to the scanner screen; the private
 * constructor leaves only the companion factory.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class MLDistributeScreenDirections private constructor() {
    companion object {
        fun showMLDistributeScannerScreen(): NavDirections = ActionOnlyNavDirections(R.id.showMLDistributeScannerScreen)
    }
}
