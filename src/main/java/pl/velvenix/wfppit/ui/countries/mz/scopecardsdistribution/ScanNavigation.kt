/*
 * Supplies the scanner screen's directions from the app nav graph, and startScan navigates by
 * their action id.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import androidx.navigation.NavDirections
import pl.velvenix.app.NavGraphDirections

class ScanNavigation {
    companion object {
        fun showMZScopecardsDistributeScannerScreen(): NavDirections =
            NavGraphDirections.showMZScopecardsDistributeScannerScreen()
    }
}
