/*
 * Holds the add-witness screen's view state: only a loading flag, which withLoading replaces by
 * copying.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness

import pl.velvenix.wfppit.mvvm.LoadingState

data class ZWAddWitnessViewState(
    override val isLoading: Boolean = false
) : LoadingState<ZWAddWitnessViewState> {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
