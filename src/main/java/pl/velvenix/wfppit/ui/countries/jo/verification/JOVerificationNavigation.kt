/*
 * Builds navigation directions for the JO verification flow; each function wraps one action id
 * with no arguments, ready to be passed to a navigator.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class JOVerificationNavigation {
    companion object {
        fun openBankCardVerificationScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.openBankCardVerificationScreen)

        fun openSimCardVerificationScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.openSimCardVerificationScreen)

        fun openVerificationConfirmationScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.openVerificationConfirmationScreen)
    }
}
