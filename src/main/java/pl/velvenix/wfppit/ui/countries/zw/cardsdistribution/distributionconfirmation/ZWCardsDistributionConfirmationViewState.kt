package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.distributionconfirmation

import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWWitnessFlowData

/**
 * This class is a main source of truth for the confirmation screen after the distribution of the scopecard.
 */
data class ZWCardsDistributionConfirmationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val beneficiaryIdNumber: String? = null,
    val beneficiaryIdTypeName: String? = null,
    val selectedScopecardNumber: String? = null,
    val distributorFullName: String? = null,
    val witness: ZWWitnessFlowData? = null
) : LoadingState<ZWCardsDistributionConfirmationViewState> {
    /**
     * Only isLoading changes. Beneficiary, card, distributor and witness fields carry over through
     * copy.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
