/*
 * Routes a click to the screen's view model: action 0 clears the state, and any other value runs
 * the confirmation through launchLoadingSingular.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.view.View
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

class AddCardsClickListener(
    private val screen: AddCardsScreen,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> screen.vm.clear()
            else -> screen.vm.launchLoadingSingular { screen.vm.confirmAddCards()() }
        }
    }

}
