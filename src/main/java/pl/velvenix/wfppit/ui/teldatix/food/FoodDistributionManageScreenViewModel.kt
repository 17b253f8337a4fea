/*
 * Supplies the food distribution screen's state. On creation it looks up the current site name
 * once, and the daily food distribution count is reloaded whenever the screen asks for it. Both
 * updates copy the current value, so each keeps the other's field.
 */
package pl.velvenix.wfppit.ui.teldatix.food

import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchInScope
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType

class FoodDistributionManageScreenViewModel(private val getCurrentDistributionSiteName: GetCurrentDistributionSiteNameUseCase,
                                            private val getLocalDailyCounters: DailyCountersInteractor
)
    : BaseViewModelData<FoodDistributionManageScreenData>(FoodDistributionManageScreenData()) {

    init {
        launchInScope {
            // A null name from the use case leaves the value unchanged.
            getCurrentDistributionSiteName()?.let {
                value = value.copy(currentDistributionSiteName = it)
            }
        }
    }

    fun updateTodayDistributionsCount() {
        // Counts the daily counters of type FOOD_DISTRIBUTION and stores the result as
        // localDistributionsCount. It uses launchLoadingSingular rather than launchInScope.
        launchLoadingSingular {
            value = value.copy(localDistributionsCount = getLocalDailyCounters.countDailyCounters(DailyCountersType.FOOD_DISTRIBUTION))
        }
    }

}
