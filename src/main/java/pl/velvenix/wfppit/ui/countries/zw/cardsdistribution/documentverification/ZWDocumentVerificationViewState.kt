package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification

import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * withLoading returns a copy, so the name and ID type survive loading toggles.
 */
data class ZWDocumentVerificationViewState(
    private val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val beneficiaryIdType: String? = null,
): LoadingState {
    override fun withLoading(isLoading: Boolean): ZWDocumentVerificationViewState = this.copy(isLoading = isLoading)

    override fun isLoading(): Boolean = this.isLoading
}
