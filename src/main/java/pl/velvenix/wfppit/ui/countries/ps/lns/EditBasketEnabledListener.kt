package pl.velvenix.wfppit.ui.countries.ps.lns

import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

class EditBasketEnabledListener(private val screen: PSLNSDistributionEditBasketScreen) : BasketView.BasketSelectionListener {

    override fun onEnabledChanged(enabled: Boolean) {
        // Keeps the confirm button in step with the basket's enabled state and needs a live
        // binding.
        screen.binding!!.confirmButton.isEnabled = enabled
    }
}
