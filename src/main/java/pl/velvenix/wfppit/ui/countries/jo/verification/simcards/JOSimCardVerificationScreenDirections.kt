/*
 * Gives the SIM card verification screen the navigation action that opens the add-comment dialog,
 * with no arguments.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcards

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class JOSimCardVerificationScreenDirections {
  companion object {
    fun openAddCommentDialog(): NavDirections = ActionOnlyNavDirections(R.id.openAddCommentDialog)
  }
}
