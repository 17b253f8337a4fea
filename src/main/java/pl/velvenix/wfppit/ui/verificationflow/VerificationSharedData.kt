/*
 * Holds the immutable state of the verification flow, which the shared view model replaces with
 * modified copies after each scan or confirmation.
 */
package pl.velvenix.wfppit.ui.verificationflow

import app.payment.VerificationData
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

data class VerificationSharedData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val verificationData: VerificationData? = null,
    val idNumber: String? = null,
    val cardNumber: String? = null,
    val phoneNumber: String? = null,
    val isCardMatched: Boolean = false,
    val isDocumentMatched: Boolean = false,
    val isPhotoMatched: Boolean? = null,
    val scanType: ScanType? = null,
    val scannedElements: List<ScanStatus>? = listOf(),
    val scannedCodeLabel: String? = null,
    val currentCycle: String? = null,
    val isAlreadySuccessfulVerification: Boolean = false
) : LoadingState<VerificationSharedData> {

    /**
     * Satisfies LoadingState by copying the state with only the loading flag changed.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    /**
     * Only isCardMatched changes; the scanned card or phone number is set by the caller's separate
     * copy.
     */
    fun withCardMatched(matched: Boolean) = copy(isCardMatched = matched)
}
