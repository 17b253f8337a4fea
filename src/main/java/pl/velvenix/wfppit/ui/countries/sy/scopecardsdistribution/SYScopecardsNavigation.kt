package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.os.Bundle
import androidx.navigation.NavDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.mvvm.launchInScope

/** Opens the directions' action with the given arguments in place of the directions' own. */
fun NavigationController.navigateAction(directions: NavDirections, args: Bundle?) = navigate(directions.actionId, args)

/** A matched scan closes the scanner, and the flow's screen below it takes over. */
fun NavigationController.goNext() = navigateBack()

/** Launches [block] in [viewModel]'s scope. */
fun launchInScope(viewModel: BaseViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchInScope(block)
