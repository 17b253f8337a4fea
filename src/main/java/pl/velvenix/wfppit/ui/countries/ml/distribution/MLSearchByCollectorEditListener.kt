/*
 * Handles clicks on the collector search screen by action code. Code 0 resets the shared view
 * model's picker state, and code 1 leads to the ID modify screen in edit mode. Any other value
 * moves on according to the shared state's current flow type.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.cbt.R

class MLSearchByCollectorEditListener(private val screen: MLSearchByCollectorScreen, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 0) {
            screen.distributeSharedVm.resetPickerState()
        } else if (action == 1) {
            // The fragment's own nav controller is used only to inspect the back stack. The shared
            // view model's navigator performs the actual move.
            screen.findNavController().apply {
                // Go back to an already opened modify screen instead of opening another one
                if (previousBackStackEntry?.destination?.id == R.id.mlModifyIdScreen) {
                    // With inclusive set to false, this drops the entries above the modify screen
                    // and keeps the modify screen itself, so it reappears with its existing state.
                    screen.distributeSharedVm.navigator.popBackStack(R.id.mlModifyIdScreen, false)
                } else {
                    screen.distributeSharedVm.navigator.navigate(
                        MLSearchByCollectorDirections.ShowMLModifyIdScreen(MLModifyIdOperationType.EDIT)
                    )
                }
            }
        } else {
            screen
                .distributeSharedVm.navigateForFlow(screen.distributeSharedVm.value.flowType)
        }
    }
}
