/*
 * Handles the witnesses list's toolbar and proceed button. Action 0 goes back, and any other value
 * navigates by the stored flow type.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View

class WitnessesListClickListener(
    private val screen: MLWitnessesListScreen,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                screen.onBackPressed()
            }
            else -> {
                val vm = screen.distributeSharedVm
                vm.navigateForFlow(vm.value.flowType)
            }
        }
    }
}
