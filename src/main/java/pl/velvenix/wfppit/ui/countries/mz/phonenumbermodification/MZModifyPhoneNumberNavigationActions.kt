/*
 * Supplies the action-only direction to the confirmation screen, which the shared view model uses
 * after a successful SIM card update.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class MZModifyPhoneNumberNavigationActions {
    companion object {
        fun showModifyPhoneNumberConfirmationScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.showModifyPhoneNumberConfirmationScreen)
    }
}
