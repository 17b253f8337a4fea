/*
 * Keeps the edit screen's confirm button enabled exactly when the basket view reports itself
 * enabled, and exposes the screen's edit form under the name binding for that purpose.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

class ETFoodDistributionEditBasketListener(
    val screen: ETFoodDistributionEditScreen,
) : BasketView.BasketSelectionListener {

    override fun onEnabledChanged(enabled: Boolean) {
        screen.binding!!.confirmButton.isEnabled = enabled
    }
}

/** The edit screen's form, read under the name above. */
internal val ETFoodDistributionEditScreen.binding get() = editBinding
