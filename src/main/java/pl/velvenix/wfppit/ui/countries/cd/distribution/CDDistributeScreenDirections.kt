/*
 * Gives the CD distribute screen its navigation action to the confirmation screen, built as
 * NavDirections with no arguments.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class CDDistributeScreenDirections private constructor() {
    companion object {
        fun showCDConfirmationScreen(): NavDirections = ActionOnlyNavDirections(R.id.showCDConfirmationScreen)
    }
}
