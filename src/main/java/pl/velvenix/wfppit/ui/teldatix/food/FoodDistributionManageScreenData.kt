/*
 * Holds the immutable state of the food distribution screen: a loading flag, today's local count
 * and an optional site name.
 */
package pl.velvenix.wfppit.ui.teldatix.food

import pl.velvenix.wfppit.mvvm.LoadingState

data class FoodDistributionManageScreenData(override val isLoading : Boolean = false,
                                            val localDistributionsCount: Int = 0,
                                            val currentDistributionSiteName : String? = null
) : LoadingState<FoodDistributionManageScreenData> {

    /**
     * Returns a copy in which only the loading flag changes, keeping the count and the site name.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)


}
