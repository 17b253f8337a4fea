/*
 * Renders a CardsScreenData snapshot onto the distributed screen. It drives the pull-to-refresh
 * spinner from the loading flag. It shows the local and remote daily distribution counts in the
 * screen's current language. It reveals the site name only when one is present.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed

import android.view.View
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenData

internal class CardsDataObserver(
    private val screen: DistributedScreen,
): (CardsScreenData) -> Unit {

    override fun invoke(cardsScreenData: CardsScreenData) {
        // binding!! throws if the view binding is null, so this may only run while the screen's
        // views exist.
        screen.binding!!.apply {
            swipeRefresh.isRefreshing = cardsScreenData.isLoading
            todaysDistributionsInfoView.setCounters(
                cardsScreenData.localDistributionsCount.toString(),
                cardsScreenData.remoteDistributionsCount.toString(),
                screen.localeHelper.language,
                DailyCountersType.DISTRIBUTION
            )
            // A null site name leaves the view's visibility unchanged, so a name shown earlier is
            // not hidden.
            cardsScreenData.currentDistributionSiteName?.let {siteName ->
                distributionSiteNameView.setLabelAndValue(R.string.distribution_site_label,siteName)
                distributionSiteNameView.visibility = View.VISIBLE
            }
        }
    }
}
