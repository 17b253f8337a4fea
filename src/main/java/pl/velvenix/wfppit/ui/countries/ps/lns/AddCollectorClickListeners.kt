package pl.velvenix.wfppit.ui.countries.ps.lns

import android.view.View

/** The add collector screen's cancel button: the new beneficiary is dropped and the screen left, as back does. */
class AddCollectorCancelListener(private val actionId: Int, private val screen: PSLNSDistributionAddCollectorScreen) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        screen.getFlowViewModel().discardNewBeneficiary()
        screen.getFlowViewModel().navigateBack()
    }
}

/** The add collector screen's add button: the collector is kept and the basket opens for editing. */
class AddCollectorAddListener(private val kind: Int, private val screen: PSLNSDistributionAddCollectorScreen) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        screen.getFlowViewModel().openEditBasket()
    }
}
