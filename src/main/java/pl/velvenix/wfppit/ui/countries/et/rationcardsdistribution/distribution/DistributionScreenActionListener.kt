/*
 * Handles a distribution screen click by mode: 0 cancels through the screen, and any other value
 * restarts the view model.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.view.View

class DistributionScreenActionListener(val screen: ETRationDistributionScreen, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> screen.onCancel()
            else -> screen.viewModel.restart()
        }
    }
}
