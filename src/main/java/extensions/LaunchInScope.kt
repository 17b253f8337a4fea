package extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.launchInScope as launchInViewModelScope

/** Launches [block] in the view model's scope (the NS view models import it from here). */
fun BaseViewModel.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launchInViewModelScope(block)
