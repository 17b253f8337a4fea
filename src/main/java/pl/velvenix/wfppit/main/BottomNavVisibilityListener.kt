/*
 * Keeps the bottom navigation bar in step with the current navigation destination. On each
 * destination change it chooses whether the bar is shown, which menu item is checked, and which
 * items are visible. Changes to menu items are never reset, so visibility set for one destination
 * carries over to later ones until another branch sets it again. The label view is set to GONE in
 * every branch, including the fallback. Destinations not listed hide the bar.
 */
package pl.velvenix.wfppit.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import pl.velvenix.wfppit.cbt.R

class BottomNavVisibilityListener(
  val bottomNav: BottomNavigationView,
  val label: TextView
) : NavController.OnDestinationChangedListener {

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    // Each findItem call assumes the id exists in the inflated menu; a missing id gives a null
    // platform value and a NullPointerException on the property write.
    when (destination.id) {
      R.id.distributeScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      R.id.distributionCardsScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_cards).isChecked = true
        label.visibility = View.GONE
      }
      // Also makes the food item visible, undoing the hide applied on psFlowPickerScreen.
      R.id.foodDistributionManageScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_food).isChecked = true
        bottomNav.menu.findItem(R.id.menu_food).isVisible = true
        label.visibility = View.GONE
      }
      // The bar is hidden here but home is still checked, so that check remains in the menu when a
      // later branch shows the bar and leaves the checked item alone.
      R.id.homeScreen -> {
        bottomNav.visibility = View.GONE
        bottomNav.menu.findItem(R.id.menu_home).isChecked = true
        label.visibility = View.GONE
      }
      // Hides the bar without changing any checked or visible item, so the menu keeps the state of
      // the previous destination.
      R.id.addCardsScreen -> {
        bottomNav.visibility = View.GONE
        label.visibility = View.GONE
      }
      // This and the following screens up to etRationDistributionVerifyMethodScreen all show the
      // bar with distribute checked and leave item visibility as it was.
      R.id.jalsaRoInitialScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      R.id.jalsaRoScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      R.id.verificationScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      R.id.redemptionScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      R.id.redemptionCardsScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_cards).isChecked = true
        label.visibility = View.GONE
      }
      R.id.etFoodDistributionScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      R.id.etFoodFinalCheckScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      R.id.etFoodDistributionEditScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      R.id.etRationDistributionVerifyMethodScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      // Hides the distribute item; no branch in this listener sets it visible again, so it stays
      // hidden on later destinations.
      R.id.srfCardsScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_cards).isChecked = true
        bottomNav.menu.findItem(R.id.menu_distribute).isVisible = false
        label.visibility = View.GONE
      }
      // Clears the distribute check rather than checking another item, and makes cards visible in
      // case cgVerificationScreen or joVerificationScreen hid it.
      R.id.bfCardsDistributionVerifyMethodScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = false
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = true
        label.visibility = View.GONE
      }
      R.id.tdDistributeScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = false
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = true
        label.visibility = View.GONE
      }
      // Like the food screen, this makes the food item visible, but here distribute is the checked
      // item.
      R.id.tdFoodDistributionScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        bottomNav.menu.findItem(R.id.menu_food).isVisible = true
        label.visibility = View.GONE
      }
      R.id.cdDistributeScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = false
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = true
        label.visibility = View.GONE
      }
      R.id.mlDistributeScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = false
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = true
        label.visibility = View.GONE
      }
      R.id.mzModifyPhoneNumberScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      R.id.mzSimCardsDistributeScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      R.id.mzScopecardsDistributeScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        label.visibility = View.GONE
      }
      // Hides the cards item; the verify-method and distribute branches that set cards visible are
      // what bring it back.
      R.id.cgVerificationScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = false
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = false
        label.visibility = View.GONE
      }
      R.id.joVerificationScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = false
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = false
        label.visibility = View.GONE
      }
      R.id.neCardsDistributionVerifyMethodScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = false
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = true
        label.visibility = View.GONE
      }
      R.id.ngDistributeScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = false
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = true
        label.visibility = View.GONE
      }
      // Unlike the other distribute screens that show cards, ns screens keep distribute checked as
      // well.
      R.id.nsDistributeScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = true
        label.visibility = View.GONE
      }
      R.id.nsPinsDistributionScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = true
        label.visibility = View.GONE
      }
      // Hides the food item; the ps distribution-by-personal-id branches below show it again.
      R.id.psFlowPickerScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        bottomNav.menu.findItem(R.id.menu_food).isVisible = false
        label.visibility = View.GONE
      }
      R.id.psFoodDistributionByPersonalIdScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        bottomNav.menu.findItem(R.id.menu_food).isVisible = true
        label.visibility = View.GONE
      }
      R.id.psLnsDistributionByPersonalIdScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        bottomNav.menu.findItem(R.id.menu_food).isVisible = true
        label.visibility = View.GONE
      }
      R.id.syScopecardsDistributeScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = true
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = true
        label.visibility = View.GONE
      }
      R.id.zwCardsDistributionVerifyMethodScreen -> {
        bottomNav.visibility = View.VISIBLE
        bottomNav.menu.findItem(R.id.menu_distribute).isChecked = false
        bottomNav.menu.findItem(R.id.menu_cards).isVisible = true
        label.visibility = View.GONE
      }
      else -> {
        // Any destination not matched above, such as one added to the graph later, hides the bar
        // and leaves the menu items as they were.
        bottomNav.visibility = View.GONE
        label.visibility = View.GONE
      }
    }
  }
}
