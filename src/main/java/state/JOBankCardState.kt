package state

import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * State of the JO bank card step: whether the photo matched, whether the step is complete and the
 * outcome it gives.
 */
data class JOBankCardState(
    override val isLoading: Boolean = false,
    val photoMatchConfirmed: Boolean? = null,
    val completed: Boolean = false,
    val status: JOVerificationStatusType? = null,
    val unsuccessfulReason: JOVerificationUnsuccessfulReason? = null,
) : LoadingState<JOBankCardState> {

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withCompleted(completed: Boolean) = copy(completed = completed)

    fun withUnsuccessfulReason(reason: JOVerificationUnsuccessfulReason?) = copy(unsuccessfulReason = reason)
}
