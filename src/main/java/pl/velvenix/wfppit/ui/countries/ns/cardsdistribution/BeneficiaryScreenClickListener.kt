package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution

import android.view.View

/** The beneficiary screen's clicks: [action] 0 is the scan-card row, 1 the distribute button. */
class BeneficiaryScreenClickListener(
    private val screen: NSCardsDistributionBeneficiaryScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> screen.viewModel.scanCard()
            else -> screen.viewModel.distributeCard()
        }
    }
}
