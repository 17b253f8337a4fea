package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View

/**
 * The clicks of the SIM cards confirmation screen: its toolbar's (kind 4 of the click dispatcher merged over thirty
 * screens, which waits on the NS, NG, NE and PS screens) continues, its OK button's (type 0 of
 * BaseMZSimCardsDistributionClickListener, which waits on the modify-id, search-by and witnesses-list screens) opens
 * the flow's first screen again.
 */
class MZSimCardsConfirmationClickListener(val kind: Int, val screen: MZSimCardsConfirmationScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> screen.onContinue()
            else -> screen.viewModel.openDistributeScreen()
        }
    }
}
