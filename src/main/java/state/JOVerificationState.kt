package state

import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.LoadingState
import verification.JOVerificationData

/**
 * State shared by the JO verification screens: the scanned ID number, the record found for it, the
 * card or SIM details entered on the next step and the outcome that is sent.
 */
data class JOVerificationState(
    override val isLoading: Boolean = false,
    val codeString: String? = null,
    val verificationData: JOVerificationData? = null,
    val cameraProcessingCode: Boolean = false,
    val valueEntryTypeSelected: Boolean = false,
    val isScanning: Boolean = false,
    val inputError: Boolean = false,
    val bankCardDetails: String? = null,
    val simCardDetails: String? = null,
    val verificationStatus: JOVerificationStatusType? = null,
    val unsuccessfulReason: JOVerificationUnsuccessfulReason? = null,
) : LoadingState<JOVerificationState> {

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    /** A record was found for the scanned ID number. */
    val isIdFound: Boolean get() = verificationData != null

    /** The result can be sent once the flow has an outcome (an unknown ID gives INCONCLUSIVE). */
    val isButtonVisible: Boolean get() = verificationStatus != null

    /** The ID number that was not found; null while no lookup failed. */
    val errorMessage: String? get() = if (inputError) codeString else null

    /** The code the scanner read or the user typed, shown while scanning is paused. */
    val scannedCode: String? get() = codeString

    /** What the send button's title is made from. */
    val titleInput: JOVerificationStatusType? get() = verificationStatus

    companion object {
        fun initial() = JOVerificationState()
    }
}
