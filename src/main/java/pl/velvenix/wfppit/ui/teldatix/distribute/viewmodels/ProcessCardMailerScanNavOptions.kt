/*
 * Builds navigation options that pop the back stack to the beneficiary screen, for passing
 * wherever a NavOptionsBuilder block is expected.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import androidx.navigation.NavOptionsBuilder
import pl.velvenix.wfppit.cbt.R

/**
 * Pops up on *beneficiary screen*.
 */
internal object ProcessCardMailerScanNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder)  {
        // Assigning popUpTo alone leaves inclusive false, so the beneficiary screen itself stays
        // on the back stack.
        navOptions.popUpTo = R.id.distributePinsBeneficiaryScreen
    }
}
