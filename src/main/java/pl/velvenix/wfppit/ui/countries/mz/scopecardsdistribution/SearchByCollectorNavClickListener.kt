/*
 * Handles navigation clicks on the search-by-collector screen by clickId. 0 goes back through the
 * view model, 1 returns to the modify-ID screen or opens it in EDIT mode, and other ids continue
 * to the stored flow type.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.cbt.R

class SearchByCollectorNavClickListener(val screen: MZScopecardsSearchByCollectorScreen, val clickId:Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(clickId) {
      0 -> screen.viewModel.navigateBack()
      1 -> {
        // Reuse the modify-ID screen when it is already the previous destination
        if(screen.findNavController().previousBackStackEntry?.destination?.id == R.id.mzScopecardsModifyIdScreen) {
          // With inclusive false, the pop keeps that screen and removes everything above it, so no
          // second copy is stacked.
          screen.viewModel.navigation.popBackStack(R.id.mzScopecardsModifyIdScreen, false)
        } else {
          screen.viewModel.navigation.navigate(
            MZScopecardsDistributeDirections.ShowMZScopecardsModifyIdScreen(MZScopecardsModifyIdOperationType.EDIT)
          )
        }
      }
      else -> {
        // getTyped must return MZScopecardsDistributeSharedData, or the cast throws.
        val distributeFlowType = (screen.viewModel.getTyped() as MZScopecardsDistributeSharedData).flowType
        screen.viewModel.navigateToFlow(distributeFlowType)
      }
    }
  }
}
