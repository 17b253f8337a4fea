package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import androidx.navigation.NavOptionsBuilder
import pl.velvenix.wfppit.cbt.R

/**
 * Singleton nav-options callback that pops the back stack up to distributePinsBeneficiaryScreen.
 */
internal object SyriaDistributeViewModelProcessCardMailerScan2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(R.id.distributePinsBeneficiaryScreen)
    }

}
