/*
 * Copies the basket view's enabled state onto the screen's bound MaterialButton. The screen's
 * binding must be non-null whenever this callback fires.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

class BasketEnabledListener(private val screen: PSLNSDistributionBasketScreen) : BasketView.BasketSelectionListener {

    override fun onEnabledChanged(enabled: Boolean) {
        (screen.binding!!.f as MaterialButton).isEnabled = enabled
    }
}
