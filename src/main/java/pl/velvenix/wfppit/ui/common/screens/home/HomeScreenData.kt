/*
 * Immutable home-screen state holding the loading flag, flow type, distribution sites and last
 * successful or failed sync times, all empty or null by default.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import app.payment.DistributionSite
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType

data class HomeScreenData(override val isLoading: Boolean = false,
                          val flowType: FlowType? = null,
                          val distributionSites : List<DistributionSite> = emptyList(),
                          val lastSyncTime : String? = null,
                          val lastFailedSyncTime : String? = null): LoadingState<HomeScreenData> {
    /**
     * Copies the state with only the loading flag changed.
     */
    override fun withLoading(isLoading: Boolean): HomeScreenData = copy(isLoading = isLoading)

}
