/*
 * Immutable state for the name search: a loading flag and the beneficiary list, which default to
 * false and empty; withLoading copies only the flag.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname

import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryFlowData

data class BFSearchByNameViewState(
    override val isLoading: Boolean = false,
    val beneficiaries: List<BFBeneficiaryFlowData> = emptyList()
) : LoadingState<BFSearchByNameViewState> {

    override fun withLoading(isLoading: Boolean): BFSearchByNameViewState = copy(isLoading = isLoading)
}
