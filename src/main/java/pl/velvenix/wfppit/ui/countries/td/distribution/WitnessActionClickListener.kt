/*
 * Routes clicks from the witnesses screen: action 0 calls the screen's navigateBack, and any other
 * value navigates to the flow held in the view model's teldaTix value.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View

class WitnessActionClickListener(
    private val screen: TDWitnessesListScreen,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(action){
            0 -> screen.navigateBack()
            else -> screen.getDistributeViewModel().navigateToFlow(screen.getDistributeViewModel().value.teldaTix)
        }
    }
}
