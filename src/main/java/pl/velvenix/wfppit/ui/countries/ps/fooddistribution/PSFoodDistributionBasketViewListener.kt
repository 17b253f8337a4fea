package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

class PSFoodDistributionBasketViewListener(private val screen: PSFoodDistributionBasketScreen) : BasketView.BasketSelectionListener {

    /**
     * Throws if called once the screen's binding has been cleared to null.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        screen._binding!!.confirmButton.isEnabled = enabled
    }
}
