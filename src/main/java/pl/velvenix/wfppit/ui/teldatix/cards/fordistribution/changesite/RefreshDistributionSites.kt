/*
 * Loads all distribution sites in the view model scope and stores them in state. It leaves out any
 * site whose id equals the session's idToken.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun ChangeSiteScreenViewModel.refreshDistributionSites() = viewModelScope.launch {
    val allSites = getDistributionSites()
    modifyState {
        it.copy(
            distributionSites = allSites.filter { site -> site.id != userSessionReader.idToken }
        )
    }
}
