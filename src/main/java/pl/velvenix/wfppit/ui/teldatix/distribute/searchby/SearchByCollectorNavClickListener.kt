/*
 * Routes the search-by-collector screen's navigation buttons: next step, editing the id, or
 * finishing the flow with the current flow type.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.view.View
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.cbt.R

class SearchByCollectorNavClickListener(val screen: SearchByCollectorScreen, val actionType: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(actionType){
      0 -> {
        screen.apply {
          distributeSharedVm.goToNextStep()
        }
      }
      1 -> {
        screen.apply {
          // Returns to an already open modify id screen instead of opening another one
          screen.findNavController().previousBackStackEntry?.destination?.let {
            if (it.id == R.id.modifyIdScreen) {
              // Passing inclusive false pops back to the existing modify id entry and keeps it;
              // the return then skips the navigate below, so no duplicate screen is pushed.
              distributeSharedVm.navigator.popBackStack(R.id.modifyIdScreen, false)
              return
            }
          }
          // Reached only when the previous back stack entry is not the modify id screen.
          distributeSharedVm.navigator.navigate(ModifyIdNavDirections.ShowModifyIdScreenAction(ModifyIdOperationType.EDIT))
        }
      }
      else -> {
        screen.apply {
          distributeSharedVm.finishFlow(distributeSharedVm.value.flowType)
        }
      }
    }
  }
}
