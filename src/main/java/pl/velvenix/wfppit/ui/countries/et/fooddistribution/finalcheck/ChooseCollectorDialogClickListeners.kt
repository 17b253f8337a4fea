package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.view.View

/** The final check collector dialog's cancel button: the dialog closes without a choice. */
class CollectorDialogCancelListener(private val kind: Int, private val dialog: ETFoodFinalCheckChooseCollectorDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

/** The final check collector dialog's confirm button: the checked collector is chosen. */
class CollectorDialogConfirmListener(val screen: ETFoodFinalCheckChooseCollectorDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        screen.confirmCheckedCollector()
    }
}
