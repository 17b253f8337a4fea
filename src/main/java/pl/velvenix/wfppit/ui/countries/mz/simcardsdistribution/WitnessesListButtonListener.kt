/*
 * Index 0 sends the witnesses list screen back; any other index navigates onward according to the
 * view model's current flow type.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View

class WitnessesListButtonListener(
    val screen: MZSimCardsWitnessesListScreen,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> screen.onBackClicked()
            else -> screen.viewModel
                .navigateByFlowType(screen.viewModel.value.flowType)
        }
    }
}
