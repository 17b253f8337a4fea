package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.view.View

/** The ration collector dialog's cancel button: the dialog closes without a choice. */
class ChooseCollectorCancelListener(private val actionId: Int, private val dialog: ETRationDistributionChooseCollectorDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

/** The ration collector dialog's confirm button: the checked collector is chosen. */
class ChooseCollectorConfirmListener(private val kind: Int, private val dialog: ETRationDistributionChooseCollectorDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.confirmCheckedCollector()
    }
}
