package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import androidx.navigation.NavOptionsBuilder
import pl.velvenix.wfppit.cbt.R

/**
 * Singleton nav-options callback that passes distributePinsBeneficiaryScreen to the builder's a.
 */
internal object SyriaDistributeViewModelProcessCardMailerScan2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.a(R.id.distributePinsBeneficiaryScreen)
    }

}
