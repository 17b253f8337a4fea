package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

/** The SY scopecards flow's actions out of the beneficiary screen. */
object ScreenDirections {
    fun showSYScopecardsConfirmationScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.showSYScopecardsConfirmationScreen)
}
