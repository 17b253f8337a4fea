/*
 * Immutable state for the verification screen; withLoading returns a copy that changes only the
 * loading flag and keeps the name and ID type.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification

import pl.velvenix.wfppit.mvvm.LoadingState

data class BFDocumentVerificationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val beneficiaryIdType: String? = null

) : LoadingState<BFDocumentVerificationViewState> {
    override fun withLoading(isLoading: Boolean): BFDocumentVerificationViewState {
        return copy(isLoading = isLoading)
    }
}
