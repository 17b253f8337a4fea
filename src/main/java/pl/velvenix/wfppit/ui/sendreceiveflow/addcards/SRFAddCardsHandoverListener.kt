/*
 * Index 0 cancels by navigating up and clearing the selection; any other index opens the office
 * handover dialog without sending anything.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import android.view.View
import pl.velvenix.wfppit.cbt.R

internal class SRFAddCardsHandoverListener(val screen:SRFAddCardsScreen, val index:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(index) {
            0 -> with(screen.vm) { navigator.navigateUp(); clearSelection() }
            else -> screen.vm.navigator.navigate(R.id.showOfficeHandoverDialog)
        }
    }

}
