/*
 * Handles a distribution screen click by mode, which is fixed at construction: 0 starts a card
 * scan through the view model, and any other value confirms.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class DistributionScreenClickListener(val screen: ETRationDistributionScreen, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> screen.viewModel.startScan(ScanType.CARD_SCAN)
            else -> screen.viewModel.confirm()
        }
    }
}
