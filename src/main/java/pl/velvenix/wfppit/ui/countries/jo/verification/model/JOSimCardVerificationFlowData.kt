/*
 * Holds the SIM card step as an immutable value, changed only through copy-based methods that each
 * replace one field and return a new instance.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.model

import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * State of the SIM card step: the one-time code's progress and the outcome handed back to the
 * shared JO verification flow.
 */
data class JOSimCardVerificationFlowData(
    val state: VerificationState = VerificationState.INITIAL,
    override val isLoading: Boolean = false,
    val isVerifying: Boolean = false,
    val hasSentCode: Boolean = false,
    val validatedCode: String? = null,
    val simCardDetails: String? = null,
    val verificationStatus: JOVerificationStatusType? = null,
    val unsuccessfulReason: JOVerificationUnsuccessfulReason? = null,
    val isConnected: Boolean = true,
) : LoadingState<JOSimCardVerificationFlowData> {

    /**
     * Stages of the one-time code entry; nothing here enforces an order between them, so each
     * caller picks the next stage.
     */
    enum class VerificationState {
        INITIAL,
        CODE_SENT,
        CODE_SENT_CLEARED_INPUT,
        INVALID_CODE,
        VALID_CODE,
        PHOTO_MATCH_CHECKED,
    }

    /**
     * Satisfies LoadingState, so shared loading handling can toggle isLoading and keep every other
     * field as it was.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withVerificationState(state: VerificationState) = copy(state = state)

    /**
     * Passing null clears the stored status rather than keeping the old one.
     */
    fun withVerificationStatus(status: JOVerificationStatusType?) = copy(verificationStatus = status)

    fun withVerificationReason(reason: JOVerificationUnsuccessfulReason?) = copy(unsuccessfulReason = reason)
}
