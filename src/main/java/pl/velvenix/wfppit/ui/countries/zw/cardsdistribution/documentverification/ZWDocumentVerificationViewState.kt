/*
 * Holds the loading flag and the beneficiary's full name and ID type for the document verification
 * screen; withLoading returns a copy that differs only in isLoading.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification

import pl.velvenix.wfppit.mvvm.LoadingState

data class ZWDocumentVerificationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val beneficiaryIdType: String? = null,
): LoadingState<ZWDocumentVerificationViewState> {
    override fun withLoading(isLoading: Boolean): ZWDocumentVerificationViewState = this.copy(isLoading = isLoading)
}
