/*
 * Immutable state for the card verification success step: a loading flag plus nullable
 * beneficiary, card box and witness fields that all default to null.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFWitnessFlowData

data class BFCardVerificationSuccessViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val beneficiaryIdNumber: String? = null,
    val beneficiaryIdType: String? = null,
    val beneficiaryHouseholdName: String? = null,
    val cardBoxNumber: String? = null,

    val witness: BFWitnessFlowData? = null,
) : LoadingState<BFCardVerificationSuccessViewState> {
    /**
     * Returns a copy that differs only in isLoading, so every other field is kept.
     */
    override fun withLoading(isLoading: Boolean) =
        this.copy(isLoading = isLoading)
}
