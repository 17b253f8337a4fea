/*
 * Holds the loading flag for the witness screen; withLoading builds a new state instead of
 * changing this one.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness

import pl.velvenix.wfppit.mvvm.LoadingState

data class BFAddWitnessViewState(
    override val isLoading: Boolean = false
) : LoadingState<BFAddWitnessViewState> {

    override fun withLoading(loading: Boolean): BFAddWitnessViewState =
        BFAddWitnessViewState(isLoading = loading)
}
