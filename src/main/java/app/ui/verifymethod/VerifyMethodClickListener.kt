/*
 * Routes a click on the BF verify-method screen through its view model's navigator. Action 0 opens
 * the personal id scanner with no card data, and any other value opens search by name.
 */
package app.ui.verifymethod

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.verificationmethod.BFCardsDistributionVerifyMethodScreen

class VerifyMethodClickListener(val screen: BFCardsDistributionVerifyMethodScreen, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                screen.viewModel.navigator.navigateDirections(ScreenDirections.ShowPersonalIdScannerAction(null))
            }
            else -> screen.viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showBFCardsDistributionSearchByNameScreen))
        }
    }
}
