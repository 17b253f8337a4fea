package pl.velvenix.wfppit.mvvm

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] unless loading is already in progress, marking the state as loading while it runs.
 */
fun <T : LoadingState<T>> BaseViewModelData<T>.launchLoadingSingular(
    block: suspend CoroutineScope.() -> Unit
) {
    launchInScope {
        // If a load is already running, the call returns without running block; it is not queued.
        if (this@launchLoadingSingular.value.isLoading) {
            return@launchInScope
        }
        try {
            this@launchLoadingSingular.value = this@launchLoadingSingular.value.withLoading(true)
            block()
        } finally {
            this@launchLoadingSingular.value = this@launchLoadingSingular.value.withLoading(false)
        }
    }
}

/** The same call with the view model passed first, the form the country base view models use. */
@JvmName("launchLoadingSingularFor")
fun <T : LoadingState<T>> launchLoadingSingular(
    viewModel: BaseViewModelData<T>,
    block: suspend CoroutineScope.() -> Unit
) = viewModel.launchLoadingSingular(block)
