/*
 * Holds the state for the missing collector ID screen: a loading flag and an optional beneficiary
 * name. withLoading returns a copy in which only the flag changes.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing

import pl.velvenix.wfppit.mvvm.LoadingState

data class BFCollectorIdMissingViewState constructor(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null
) : LoadingState<BFCollectorIdMissingViewState> {
    override fun withLoading(isLoading: Boolean): BFCollectorIdMissingViewState {
        return copy(isLoading = isLoading)
    }
}
