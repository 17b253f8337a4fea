/*
 * Keeps the basket screen's distribute button enabled only while at least one basket item is
 * selected.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import basket.BasketItem
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView
import viewbinding.PsFoodDistributionBasketScreenBinding

class PSFoodDistributionBasketViewListener(private val screen: PSFoodDistributionBasketScreen) : BasketView.BasketViewListener {

    override fun onSelectedBasketItemsChanged(selectedBasketItems: List<BasketItem>) {
        // `_binding!!` throws if the callback arrives after the binding has been cleared, and an
        // empty selection disables the button.
        screen._binding!!.confirmButton.isEnabled = selectedBasketItems.isNotEmpty()
    }
}

// The distribute button, under the name this listener enables.
private val PsFoodDistributionBasketScreenBinding.confirmButton get() = distributeBtn
