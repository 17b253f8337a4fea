/*
 * Sends clicks on the personal-id screen to navigation through the view model's navigator. Option
 * 0 opens the general TeldaTix destination, and any other value opens the global search hub
 * dialog.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.view.View
import pl.velvenix.app.GlobalNavigationDirections

class PSFoodDistributionByPersonalIdClickListener(private val screen: PSFoodDistributionByPersonalIdScreen, private val option: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (option) {
            0 -> screen.disbursementTeldaTixVM.navigator
                .navigateDirections(PSFoodDistributionByPersonalIdDirections.showPSGeneralTeldaTix())
            else ->
                screen.disbursementTeldaTixVM.navigator
                    .navigateDirections(GlobalNavigationDirections.showMeshSearchHubDialog())
        }
    }
}
