/*
 * Holds the cards screen state: the session offices and flow, the local and remote distribution
 * counts and the current site name; isLoading is changed through copies.
 */
package pl.velvenix.wfppit.ui.teldatix.cards

import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType

data class CardsScreenData(
    override val isLoading: Boolean = false,
    val offices: List<Office> = emptyList(),
    val flowType: FlowType? = null,
    val localDistributionsCount: Int = 0,
    val remoteDistributionsCount: Int = 0,
    val currentDistributionSiteName: String? = null

) : LoadingState<CardsScreenData> {
    /**
     * Returns a copy in which only isLoading differs.
     */
    override fun withLoading(isLoading: Boolean): CardsScreenData {
        return copy(isLoading = isLoading)
    }
}
