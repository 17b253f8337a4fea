/*
 * Holds the name-search screen state: a loading flag and the beneficiary list, which is empty by
 * default. withLoading returns a copy that changes only the flag, so the list survives a loading
 * toggle.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.searchbyname

import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWBeneficiaryFlowData

data class ZWSearchByNameViewState(
    override val isLoading: Boolean = false,
    val beneficiaries: List<ZWBeneficiaryFlowData> = emptyList()
) : LoadingState<ZWSearchByNameViewState> {
    override fun withLoading(isLoading: Boolean): ZWSearchByNameViewState {
        return copy(isLoading = isLoading)
    }
}
