/*
 * Handles the collector search screen's actions by mode: 0 distributes, 1 goes to the modify-id
 * screen in edit mode, and any other mode continues into the distribution flow of the current
 * state's flow type.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.cbt.R

class TDSearchByCollectorNavClickListener(
    val screen: TDSearchByCollectorScreen,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(screen) {
            when (mode) {
                DISTRIBUTE_MODE -> getDistributeViewModel().distribute()
                EDIT_ID_MODE -> {
                    // Return to the already opened modify screen instead of opening another one
                    if (findNavController().previousBackStackEntry?.destination?.id == R.id.tdModifyIdScreen) {
                        // With inclusive false, tdModifyIdScreen stays on the stack and only the
                        // entries above it are removed.
                        getDistributeViewModel().navigator.popBackStack(R.id.tdModifyIdScreen, false)
                    } else {
                        getDistributeViewModel().navigator.navigate(
                            TDSearchByCollectorDirections.showTDModifyIdScreenAction(TDModifyIdOperationType.EDIT)
                        )
                    }
                }
                else -> {
                    with(screen.getDistributeViewModel()) {
                        // The flow type is read from the shared state at click time.
                        navigateToFlow(value.flowType)
                    }
                }
            }
        }
    }

    companion object {
        const val DISTRIBUTE_MODE = 0
        const val EDIT_ID_MODE = 1
    }
}
