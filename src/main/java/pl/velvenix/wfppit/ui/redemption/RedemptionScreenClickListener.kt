/*
 * Handles redemption screen clicks by type: 0 navigates to the scanner screen through the shared
 * view model's navigator, and any other value calls redeem.
 */
package pl.velvenix.wfppit.ui.redemption

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R

class RedemptionScreenClickListener(val screen: RedemptionScreen, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> screen.redemptionSharedVM.navigator.navigate(ActionOnlyNavDirections(R.id.showRedemptionScannerScreen))
            else -> screen.redemptionSharedVM.redeem()
        }
    }
}
