/*
 * Holds the immutable state of the card verification screen: a loading flag plus optional
 * beneficiary, card box and witness details, all defaulting to null.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification

import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWWitnessFlowData

data class ZWCardVerificationViewState(
        override val isLoading: Boolean = false,
        val beneficiaryFullName: String? = null,
        val beneficiaryIdNumber: String? = null,
        val beneficiaryIdType: String? = null,
        val cardBoxNumber: String? = null,
        val witness: ZWWitnessFlowData? = null
) : LoadingState<ZWCardVerificationViewState> {

    /**
     * Returns a copy with only the loading flag changed; every other field carries over.
     */
    override fun withLoading(loading: Boolean): ZWCardVerificationViewState {
        return copy(isLoading = loading)
    }
}
