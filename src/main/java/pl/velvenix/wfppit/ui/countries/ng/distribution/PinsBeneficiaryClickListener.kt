/*
 * Handles three click actions on the PINs beneficiary screen: 0 goes back, 1 opens the
 * enter-digits screen through the shared view model's navigator, and any other value shows the
 * leave dialog, whose callback calls resetFields to return to ngDistributeScreen with cleared
 * state.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import pl.velvenix.app.EmptyNavigationDirections
import pl.velvenix.wfppit.utils.DialogUtils

internal class PinsBeneficiaryClickListener(
    private val screen: NGDistributePinsBeneficiaryScreen,
    private val action: Int,
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (action) {
            0 -> screen.goBack()

            1 -> screen.distributeSharedVm.navigator.navigateDirections( EmptyNavigationDirections.showNGEnterDigitsScreen())

            else -> DialogUtils.showLeaveDialog(screen.requireContext()) {
                screen.distributeSharedVm.resetFields()
            }
        }
    }

}
