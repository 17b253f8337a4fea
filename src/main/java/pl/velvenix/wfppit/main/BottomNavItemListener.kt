/*
 * Handles bottom-navigation taps by first asking an interceptor, then mapping each known menu id
 * to a NavController destination. The cards and distribute targets depend on flowType, which
 * callers must set before a tap for it to take effect. Unknown ids return false, so the view does
 * not select the item.
 */
package pl.velvenix.wfppit.main

import android.view.MenuItem
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.flow.nav.CountryNavGraphProvider
import app.flow.nav.NavGraphProvider
import app.flow.nav.NavMenuItemListener
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class BottomNavItemListener(
  navController: NavController,
  val flowMapper: NavGraphProvider,
  val interceptor: NavMenuItemListener
) : BottomNavigationView.OnNavigationItemSelectedListener {

  val navController: NavController = navController

  /**
   * Starts as NOT_SELECTED; nothing in this class changes it.
   */
  var flowType: FlowType = FlowType.NOT_SELECTED

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    // A non-null interceptor result wins and no navigation happens; null lets the default mapping
    // below run.
    val interceptorResult = interceptor.onMenuItemSelected(item)
    if (interceptorResult != null) {
      return interceptorResult
    }
    return when (item.itemId) {
      R.id.menu_distribute -> {
        // Throws ClassCastException if flowMapper is not a CountryNavGraphProvider; the graph
        // built depends on the current flowType.
        navController.navigate((flowMapper as CountryNavGraphProvider).createNavGraph(flowType))
        true
      }
      R.id.menu_cards -> {
        // SRF and REDEMPTION have their own card screens; every other flow type, including
        // NOT_SELECTED, falls through to the distribution cards screen.
        when (this.flowType) {
          FlowType.SRF -> navController.navigate(GlobalNavigationDirections.showSRFCardsScreen())
          FlowType.REDEMPTION -> {
            navController.navigate(
              ActionOnlyNavDirections(
                R.id.showRedemptionCardsScreenGlobal
              )
            )
          }
          else -> {
            navController.navigate(
              ActionOnlyNavDirections(
                R.id.showDistributionCardsScreenGlobal
              )
            )
          }
        }
        true
      }
      R.id.menu_food -> {
        navController.navigate(ActionOnlyNavDirections(R.id.showFoodDistributionManageScreenGlobal))
        true
      }
      R.id.menu_home -> {
        navController.navigate(ActionOnlyNavDirections(R.id.showHomeScreenGlobal))
        true
      }
      else -> false
    }
  }
}
