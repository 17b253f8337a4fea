/*
 * Supplies the navigation actions that leave the personal-id screen. Each factory wraps one action
 * id with no arguments, and the private constructor leaves only the companion functions usable.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class PSFoodDistributionByPersonalIdDirections private constructor() {
  public companion object {
    public fun showPSGeneralTeldaTix(): NavDirections =
        ActionOnlyNavDirections(R.id.showPSGeneralTeldaTix)

    public fun showPSFoodDistributionBasketScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.showPSFoodDistributionBasketScreen)

    public fun showPSFoodDistributionNewBeneficiaryScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.showPSFoodDistributionNewBeneficiaryScreen)
  }
}
