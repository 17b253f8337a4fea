/*
 * Routes navigation buttons on the search-by-collector screen by index. Index 0 opens the
 * add-witness screen with default arguments, 1 returns to or opens the modify-id screen in EDIT
 * mode, and any other index moves on according to the current flow type.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.cbt.R

class SearchByCollectorNavListener(
    val screen: MZSimCardsSearchByCollectorScreen,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> screen.viewModel.navigator.navigateDirections(
                MZSimCardsDistributionNavDirections.showAddWitnessScreenAction()
            )
            1 -> {
                // Only the entry directly below the current one is checked. When there is no
                // previous entry, or the modify screen lies deeper in the stack, a new edit screen
                // is opened.
                val entry = screen.findNavController().previousBackStackEntry
                // Go back to an already open modify screen instead of opening another one
                if (entry?.destination?.id == R.id.mzSimCardsModifyIdScreen) {
                    screen.viewModel.navigator.popBackStack(R.id.mzSimCardsModifyIdScreen, false)
                } else {
                    screen.viewModel.navigator.navigateDirections(
                        MZSimCardsDistributionNavDirections.showModifyIdScreenAction(
                            MZSimCardsModifyIdOperationType.EDIT
                        )
                    )
                }
            }
            else -> screen.viewModel
                .navigateByFlowType(screen.viewModel.value.flowType)
        }
    }
}
