/*
 * Screen state carrying only a loading flag; withLoading returns a copy with that flag changed.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid

import pl.velvenix.wfppit.mvvm.LoadingState

data class ZWAddEditIdViewState(
    override val isLoading: Boolean = false
) : LoadingState<ZWAddEditIdViewState> {
    override fun withLoading(isLoading: Boolean): ZWAddEditIdViewState = copy(isLoading = isLoading)
}
