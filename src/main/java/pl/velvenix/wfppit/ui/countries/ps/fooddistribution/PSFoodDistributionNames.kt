package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import pl.velvenix.wfppit.mvvm.NavigationController

// The names the PS food screens navigate by.

/** One step back: the basket of a new beneficiary returns to the new-beneficiary form. */
internal fun NavigationController.back() = navigateUp()
