/*
 * Routes clicks on the basket screen to the shared view model: option 0 goes back, and any other
 * value confirms the basket.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.view.View

class PSFoodDistributionBasketClickListener(
    private val screen: PSFoodDistributionBasketScreen,
    private val option: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (option) {
            0 -> screen.apply {
                val shouldGoBack = disbursementTeldaTixVM.state.shouldGoBack
                // The state decides between leaving the screen through navigateUp and stepping
                // back within the flow.
                if (shouldGoBack) {
                    disbursementTeldaTixVM.navigator.navigateUp()
                } else {
                    disbursementTeldaTixVM.backToPreviousStep()
                }
            }
            else -> screen.disbursementTeldaTixVM.confirmBasket()
        }
    }
}
