package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid

import pl.velvenix.wfppit.mvvm.LoadingState

data class BFAddEditIdViewState(
    private val isLoading: Boolean = false
) : LoadingState {

    /**
     * Returns a new instance, so a state object never changes after creation.
     */
    override fun withLoading(loading: Boolean): BFAddEditIdViewState =
        BFAddEditIdViewState(isLoading = loading)

    override fun isLoading(): Boolean {
        return isLoading
    }
}
