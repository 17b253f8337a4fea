/*
 * Serves final check screen buttons by action code: 0 resets the flow view model's state, and
 * every other value asks it to choose a beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.view.View

class FinalCheckActionClickListener(
    val screen: ETFoodFinalCheckScreen,
    private val action: Int,
) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                screen.flowViewModel.resetState()
            }
            else -> {
                screen.flowViewModel.chooseBeneficiary()
            }
        }
    }
}
