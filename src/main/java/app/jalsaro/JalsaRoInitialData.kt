/*
 * Immutable loading state whose withLoading returns a copy with only the flag changed.
 */
package app.jalsaro

import pl.velvenix.wfppit.mvvm.LoadingState

data class JalsaRoInitialData(
    override val isLoading: Boolean = false,
) : LoadingState<JalsaRoInitialData> {
    override fun withLoading(isLoading: Boolean): JalsaRoInitialData = this.copy(isLoading = isLoading)
}
