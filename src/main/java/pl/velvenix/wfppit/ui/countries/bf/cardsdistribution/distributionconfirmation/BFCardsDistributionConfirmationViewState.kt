/*
 * Immutable data for the confirmation screen. Every field defaults to null or false, so a default
 * instance is valid before the screen fills it. withLoading changes only the loading flag through
 * copy.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation

import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFWitnessFlowData

data class BFCardsDistributionConfirmationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val beneficiaryIdNumber: String? = null,
    val beneficiaryIdTypeName: String? = null,
    val selectedScopecardNumber: String? = null,
    val distributorFullName: String? = null,
    val witness: BFWitnessFlowData? = null
) : LoadingState<BFCardsDistributionConfirmationViewState> {
    override fun withLoading(isLoading: Boolean): BFCardsDistributionConfirmationViewState {
        return copy(isLoading = isLoading)
    }
}
