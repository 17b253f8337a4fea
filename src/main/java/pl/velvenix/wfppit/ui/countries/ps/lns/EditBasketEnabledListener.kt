/*
 * Enables the edit-basket screen's distribute button only while the basket view reports at least
 * one selected item.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import basket.BasketItem
import pl.velvenix.wfppit.cbt.databinding.PsLnsDistributionEditBasketScreenBinding
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

class EditBasketEnabledListener(private val screen: PSLNSDistributionEditBasketScreen) : BasketView.BasketViewListener {

    override fun onSelectedBasketItemsChanged(selectedBasketItems: List<BasketItem>) {
        // An empty selection disables the button, and one or more items enable it. The binding
        // must be non-null when this fires.
        screen.binding!!.confirmButton.isEnabled = selectedBasketItems.isNotEmpty()
    }
}

// The distribute button, under the name this listener enables.
private val PsLnsDistributionEditBasketScreenBinding.confirmButton get() = distributeBtn
