/*
 * Immutable state for the household selection screen: the chosen beneficiary, beneficiaries
 * grouped under string keys, and whether a document was already verified.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold

import app.beneficiary.BFBeneficiaryData
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryFlowData

data class BFSelectHouseholdViewState(
    override val isLoading: Boolean = false,
    val selectedBeneficiary: BFBeneficiaryFlowData? = null,
    val selectedHouseholdBeneficiariesGroup: HashMap<String, List<BFBeneficiaryData>> = hashMapOf(),
    val hasAlreadyVerifiedDocument: Boolean = false) : LoadingState<BFSelectHouseholdViewState> {
    /**
     * Returns a new state with only the loading flag changed and every other field kept.
     */
    override fun withLoading(isLoading: Boolean): BFSelectHouseholdViewState {
        return copy(isLoading = isLoading)
    }

}
