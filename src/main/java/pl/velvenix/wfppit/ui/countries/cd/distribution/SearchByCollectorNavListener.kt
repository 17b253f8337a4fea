package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.cbt.R

/**
 * Action 0 resets filters, 1 opens modify-id, any other value continues to the current flow type.
 */
class SearchByCollectorNavListener(private val screen: CDSearchByCollectorScreen, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            BACK_BUTTON -> BaseCDDistributeViewModel.resetFilters(screen.viewModel)
            MODIFY_COLLECTOR_BUTTON -> {
                // If modify-id is already the previous entry, pop back to it and keep it instead of
                // adding a second copy; otherwise open it in EDIT mode.
                if (screen.findNavController().previousBackStackEntry?.destination?.id == R.id.cdModifyIdScreen) {
                    screen.viewModel.navigator.popBackStack(R.id.cdModifyIdScreen, false)
                } else {
                    screen.viewModel.navigator.navigateDirections(
                            CDSearchByCollectorDirections.ShowCDModifyIdScreen(CDModifyIdOperationType.EDIT))
                }
            }
            else -> screen.viewModel.navigateTo(screen.viewModel.value.flowType)
        }
    }

    companion object {

        private const val BACK_BUTTON = 0
        private const val MODIFY_COLLECTOR_BUTTON = 1

    }
}
