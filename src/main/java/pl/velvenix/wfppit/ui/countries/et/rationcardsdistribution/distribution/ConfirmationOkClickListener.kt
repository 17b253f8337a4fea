package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.view.View

/** The ration confirmation screen's OK button: it finishes the flow, as back does. */
class ConfirmationOkClickListener(private val kind: Int, private val screen: ETRationDistributionConfirmationScreen) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        screen.flowViewModel.finishFlow()
    }
}
