/*
 * Immutable snapshot of what the verification screen shows. Every field defaults to false or null,
 * so an unseeded state renders no beneficiary, card or witness, and changes are made by copying.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification

import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFWitnessFlowData

data class BFCardVerificationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val beneficiaryIdNumber: String? = null,
    val beneficiaryIdType: String? = null,
    val beneficiaryHouseholdName: String? = null,
    val cardBoxNumber: String? = null,
    val witness: BFWitnessFlowData? = null,
) : LoadingState<BFCardVerificationViewState> {
    /**
     * Returns a changed copy and leaves the receiver untouched, e.g. withLoading(true) keeps every
     * other field.
     */
    override fun withLoading(isLoading: Boolean): BFCardVerificationViewState = copy(isLoading = isLoading)
}
