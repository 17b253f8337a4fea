/*
 * Serves final check screen buttons by action code: 0 navigates to the scanner screen through the
 * flow view model's navigator, and every other value confirms through the flow view model.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R

class FinalCheckScreenClickListener(
    val screen: ETFoodFinalCheckScreen,
    private val action: Int,
) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                screen.run {
                    flowViewModel.navigator.run {
                        // These directions carry only the action id, with no arguments.
                        navigate(ActionOnlyNavDirections(R.id.showETFoodFinalCheckScannerScreen))
                    }
                }
            }
            else -> {
                screen.run {
                    flowViewModel.confirm()
                }
            }
        }
    }
}
