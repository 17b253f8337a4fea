package verification.flow

import app.verification.CGVerificationData
import pl.velvenix.wfppit.domain.model.countries.cg.CGFamilyMemberType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * All fields are val, so each with* helper returns a copy with one field changed. resume defaults
 * to true; every other flag starts false or null.
 */
data class CGVerificationFlowData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val verificationData: CGVerificationData? = null,
    val scannedDocumentNumber: String? = null,
    val isDocumentMatched: Boolean = false,
    val enteredCardNumber: String? = null,
    val isCardLastFourMatched: Boolean? = null,
    val isCardDigitInputEnabled: Boolean = false,
    val isFamilyMemberRadioGroupEnabled: Boolean = false,
    val familyMemberType: CGFamilyMemberType? = null,
    val verificationUnsuccessfulReason: CGVerificationUnsuccessfulReason? = null,
    val verificationStatus: CGVerificationStatusType? = null,
    val isAddCommentBtnVisible: Boolean = false,
    val isSendResultBtnVisible: Boolean = false,
    val comment: String? = null
) : LoadingState {

    /**
     * Implements LoadingState by copying, so toggling loading keeps every other field.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withAddCommentBtnVisible(isAddCommentBtnVisible: Boolean) =
        copy(isAddCommentBtnVisible = isAddCommentBtnVisible)

    fun withCardDigitInputEnabled(isCardDigitInputEnabled: Boolean) =
        copy(isCardDigitInputEnabled = isCardDigitInputEnabled)

    /**
     * Nullable so the match result can be reset to its default null.
     */
    fun withCardLastFourMatched(isCardLastFourMatched: Boolean?) =
        copy(isCardLastFourMatched = isCardLastFourMatched)

    fun withSendResultBtnVisible(isSendResultBtnVisible: Boolean) =
        copy(isSendResultBtnVisible = isSendResultBtnVisible)

    fun withVerificationStatus(verificationStatus: CGVerificationStatusType?) =
        copy(verificationStatus = verificationStatus)

    fun withVerificationUnsuccessfulReason(verificationUnsuccessfulReason: CGVerificationUnsuccessfulReason?) =
        copy(verificationUnsuccessfulReason = verificationUnsuccessfulReason)

    /**
     * An empty companion still allows extensions to be declared on it.
     */
    companion object
}
