/*
 * Turns a click into navigation, choosing the target by the index fixed at construction, so one
 * class can serve several buttons of the collector search screen. Index 0 opens the add-witness
 * screen, 1 opens the modify-id screen in EDIT mode, and any other value hands off to the view
 * model's search-by-beneficiary navigation.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdOperationType

class NESearchByCollectorClickListener(screen: NESearchByCollectorScreen, index: Int) : View.OnClickListener {
    private val screen: NESearchByCollectorScreen
    private val index: Int

    init {
        this.screen = screen
        this.index = index
    }

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // Passes -1 and a null witness id as the screen's arguments.
                screen.viewModel.navigator.navigateDirections(
                    NESearchByCollectorScreenDirections.ShowAddWitnessScreen(-1, null))
            }
            1 -> {
                // When the modify-id screen is directly beneath this one on the back stack, go back to it instead of opening it again
                val entry = screen.findNavController().previousBackStackEntry
                if (entry != null) {
                    val dest = entry.destination
                    if (dest != null && dest.id == R.id.neModifyIdScreen) {
                        // Pops everything above the existing modify-id entry but keeps that entry,
                        // since inclusive is false; the return stops a second copy from being
                        // pushed.
                        screen.viewModel.navigator.popBackStack(R.id.neModifyIdScreen, false)
                        return
                    }
                }
                val operationType: ModifyIdOperationType = ModifyIdOperationType.EDIT
                screen.viewModel.navigator.navigateDirections(
                    NESearchByCollectorScreenDirections.ShowNeModifyIdScreen(operationType))
            }
            else -> {
                screen.viewModel.navigateToSearchByBeneficiary()
            }
        }
    }
}
