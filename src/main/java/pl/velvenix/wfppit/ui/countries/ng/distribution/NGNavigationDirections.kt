/*
 * Builds the NG distribution graph's actions from their ids: the identification and scanner
 * actions come back as NavAction, the confirmation and digits-entry actions as NavDirections.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavAction
import androidx.navigation.NavDirections
import pl.velvenix.app.EmptyNavigationDirections
import pl.velvenix.wfppit.cbt.R

/** The NG flow's actions (ng_distribute_navigation), in the form its view models and listeners call. */
fun EmptyNavigationDirections.Companion.showNGBeneficiaryIdentificationScreen(): NavAction =
    NavAction(R.id.showNGBeneficiaryIdentificationScreen)

/**
 * A NavAction holding only the destination id, with no options or default arguments set here.
 */
fun EmptyNavigationDirections.Companion.showNGDistributeScannerScreen(): NavAction =
    NavAction(R.id.showNGDistributeScannerScreen)

/**
 * ActionOnlyNavDirections carries just the action id and an empty argument bundle.
 */
fun EmptyNavigationDirections.Companion.showNGConfirmationScreen(): NavDirections =
    ActionOnlyNavDirections(R.id.showNGConfirmationScreen)

fun EmptyNavigationDirections.Companion.showNGEnterDigitsScreen(): NavDirections =
    ActionOnlyNavDirections(R.id.showNGEnterDigitsScreen)
