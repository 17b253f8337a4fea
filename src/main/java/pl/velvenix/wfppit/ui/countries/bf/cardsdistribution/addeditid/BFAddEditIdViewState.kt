/*
 * Holds only the loading flag for the add/edit id screen; withLoading returns a new state carrying
 * just that flag.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid

import pl.velvenix.wfppit.mvvm.LoadingState

data class BFAddEditIdViewState(
    override val isLoading: Boolean = false
) : LoadingState<BFAddEditIdViewState> {

    override fun withLoading(loading: Boolean): BFAddEditIdViewState =
        BFAddEditIdViewState(isLoading = loading)
}
