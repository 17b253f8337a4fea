package state

import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.LoadingState
import verification.JOVerificationData

/**
 * State of the JO bank card step: the record being verified, the card number entered and whether it
 * matched, whether the photo matched, whether the step is complete and the outcome it gives.
 */
data class JOBankCardState(
    override val isLoading: Boolean = false,
    val response: JOVerificationData? = null,
    val cardNumber: String? = null,
    val photoMatched: Boolean? = null,
    val unsuccessfulField: Boolean = false,
    val photoMatchConfirmed: Boolean? = null,
    val completed: Boolean = false,
    val status: JOVerificationStatusType? = null,
    val unsuccessfulReason: JOVerificationUnsuccessfulReason? = null,
) : LoadingState<JOBankCardState> {

    /** The result can be sent once the step is complete. */
    val progress: Boolean get() = completed

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withCompleted(completed: Boolean) = copy(completed = completed)

    fun withUnsuccessfulReason(reason: JOVerificationUnsuccessfulReason?) = copy(unsuccessfulReason = reason)
}
