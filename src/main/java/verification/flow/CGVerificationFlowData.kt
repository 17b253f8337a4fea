/*
 * Immutable state for a verification flow that also serves as a LoadingState. Each with-method
 * returns a modified copy and leaves the receiver unchanged, so callers must keep the returned
 * value. Helpers exist for loading, the card-match result, the input and button toggles, and the
 * outcome status and reason, while other fields change only through copy. Boolean flags mostly
 * default to false and the rest to null, except resume, which starts true.
 */
package verification.flow

import app.verification.CGVerificationData
import pl.velvenix.wfppit.domain.model.countries.cg.CGFamilyMemberType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * State shared by the Republic of Congo verification screens: the scanned document and its record,
 * the entered card digits, the chosen family member, the comment and the outcome to send.
 */
data class CGVerificationFlowData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedDocumentNumber: String? = null,
    val verificationData: CGVerificationData? = null,
    val isDocumentMatched: Boolean = false,
    val enteredCardNumber: String? = null,
    val isCardLastFourMatched: Boolean? = null,
    val isCardDigitInputEnabled: Boolean = false,
    val isFamilyMemberRadioGroupEnabled: Boolean = false,
    val familyMemberType: CGFamilyMemberType? = null,
    val isAddCommentBtnVisible: Boolean = false,
    val isSendResultBtnVisible: Boolean = false,
    val comment: String? = null,
    val verificationStatus: CGVerificationStatusType? = null,
    val verificationUnsuccessfulReason: CGVerificationUnsuccessfulReason? = null,
) : LoadingState<CGVerificationFlowData> {

    /**
     * Required by LoadingState, so that generic loading code can toggle the flag without knowing
     * the other fields.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    /**
     * Null is accepted here and returns the match result to its default null state.
     */
    fun withCardLastFourMatched(matched: Boolean?) = copy(isCardLastFourMatched = matched)

    fun withCardDigitInputEnabled(enabled: Boolean) = copy(isCardDigitInputEnabled = enabled)

    fun withAddCommentBtnVisible(visible: Boolean) = copy(isAddCommentBtnVisible = visible)

    fun withSendResultBtnVisible(visible: Boolean) = copy(isSendResultBtnVisible = visible)

    fun withVerificationStatus(status: CGVerificationStatusType?) = copy(verificationStatus = status)

    fun withVerificationUnsuccessfulReason(reason: CGVerificationUnsuccessfulReason?) = copy(verificationUnsuccessfulReason = reason)
}
