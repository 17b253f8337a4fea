/*
 * Closes the change-site screen through its view model when clicked; every mode value, CANCEL
 * included, ends in the same closeScreen call.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import android.view.View

class ChangeSiteClickListener(
    private val screen: ChangeSiteScreen,
    private val mode: Int,
) : View.OnClickListener {

    companion object {
        private val CANCEL = 0
    }

    override fun onClick(view: View) {
        when (mode) {
            CANCEL -> screen.vm.closeScreen()
            else -> screen.vm.closeScreen()
        }
    }
}
