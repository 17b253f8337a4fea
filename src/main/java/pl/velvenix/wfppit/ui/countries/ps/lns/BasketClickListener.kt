/*
 * Routes a click on a basket screen button to the screen's view model. Index 0 calls the primary
 * handler, and every other index calls the secondary one.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.view.View

class BasketClickListener(private val screen: PSLNSDistributionBasketScreen, private val buttonIndex: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(buttonIndex){
            0 -> {
                screen.viewModel.onPrimaryButtonClicked()
            }
            else -> {
                screen.viewModel.onSecondaryButtonClicked()
            }

        }
    }

}
