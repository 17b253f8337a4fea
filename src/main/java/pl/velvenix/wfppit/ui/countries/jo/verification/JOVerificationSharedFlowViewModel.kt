/*
 * Drives the JO verification flow across its screens: a code is normalised and looked up, and the
 * result either ends the flow, routes to the bank card or SIM card screen, or records an
 * ID-not-found state. Screen results are merged into one JOVerificationState through setValue
 * copies, and sendVerificationResult submits that state before opening the confirmation screen.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification

import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataHolder
import pl.velvenix.wfppit.domain.interactors.verification.jo.JOVerificationFetchUseCase
import pl.velvenix.wfppit.domain.interactors.verification.jo.SendJOVerificationResultUseCase
import pl.velvenix.wfppit.domain.model.VerificationResultType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationPIType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.countries.jo.verification.model.JOSimCardVerificationFlowData
import pl.velvenix.wfppit.utils.FeedbackPlayer
import state.JOVerificationState
import pl.velvenix.wfppit.domain.model.User
import usersession.currentUser
import interactors.GetVerifyButtonTitleInteractor as VerifyButtonTitleInteractor

class JOVerificationSharedFlowViewModel(
    private val getCurrentCycleUseCase: VerificationDataHolder,
    private val getJOVerificationDataByIdNumberUseCase: JOVerificationFetchUseCase,
    private val sendJOVerificationResultUseCase: SendJOVerificationResultUseCase,
    private val sessionReader: UserSessionReader,
    private val soundResources: FeedbackPlayer,
    val verifyButtonTitleInteractor: VerifyButtonTitleInteractor,
) :
    BaseViewModelData<JOVerificationState>(JOVerificationState()) {

    /** The signed-in user, shown on the confirmation screen. */
    val user: User? get() = sessionReader.currentUser()


    /**
     * A found record either ends the flow when already verified or is stored and routed by piType;
     * a missing record sets an inconclusive, ID-not-found state with an input error.
     */
    private suspend fun validateToken(token: String) {
        val verificationData = getJOVerificationDataByIdNumberUseCase.fetchVerificationResult(token)
        if (verificationData != null) {
            hideVerificationScreen()
            if (verificationData.status == VerificationResultType.SUCCESSFUL) {
                errorSink.showLabel(LabelSink.ErrorMessage(R.string.document_already_verified))
                // Drops the stored code and returns early, so nothing from this record is stored
                // or navigated to.
                setValue(value.copy(codeString = null))
                soundResources.playSuccess()
                return
            }
            soundResources.playError()
            // Stores the record so later screens and sendVerificationResult can read its phone
            // number, id and piType.
            setValue(
                value.copy(verificationData = verificationData)
                    .copy(cameraProcessingCode = true)
            )
            // Any other piType leaves the user on the verification screen with the record stored.
            val piType = verificationData.piType
            if (piType == JOVerificationPIType.BANK_CARD) {
                navigator.navigateDirections(JOVerificationNavigation.openBankCardVerificationScreen())
            } else if (piType == JOVerificationPIType.SIMCARD) {
                navigator.navigateDirections(JOVerificationNavigation.openSimCardVerificationScreen())
            }
        } else {
            // No record for the code: any earlier record is cleared and cameraProcessingCode is
            // reset.
            soundResources.playSuccess()
            hideVerificationScreen()
            setValue(
                value.copy(verificationStatus = JOVerificationStatusType.INCONCLUSIVE, verificationData = null)
                    .copy(unsuccessfulReason = JOVerificationUnsuccessfulReason.ID_NOT_FOUND)
                    .copy(inputError = true)
                    .copy(cameraProcessingCode = false)
            )
        }
    }

    fun hideVerificationScreen() {
        // Passing false keeps joVerificationScreen itself on the back stack.
        navigator.popBackStack(R.id.joVerificationScreen, false)
    }

    fun setSimCardFlowData(flowData: JOSimCardVerificationFlowData) {
        setValue(
            value.copy(verificationStatus = flowData.verificationStatus)
                .copy(simCardDetails = flowData.simCardDetails)
                .copy(unsuccessfulReason = flowData.unsuccessfulReason)
        )
        // Submits at once, so the SIM card fields must be in state before this call.
        sendVerificationResult()
    }

    fun sendVerificationResult() {
        // Record fields are sent as null when no record was found.
        launchLoadingSingular {
            sendJOVerificationResultUseCase.invoke(
                getCurrentCycleUseCase.verificationDataRepository.dataSource.getCycleToken(),
                value.codeString,
                value.bankCardDetails,
                value.verificationData?.phoneNumber,
                value.simCardDetails,
                value.verificationData?.id,
                value.verificationStatus,
                value.unsuccessfulReason,
                value.verificationData?.piType,
            )
            // Runs only after invoke returns; if it throws, the confirmation screen is not opened.
            navigator.navigateDirections(JOVerificationNavigation.openVerificationConfirmationScreen())
        }
    }

    fun processCode(codeString: String) {
        // Clears valueEntryTypeSelected, stores the code and validates it within one loading
        // coroutine.
        launchLoadingSingular {
            setValue(
                value.copy(valueEntryTypeSelected = false)
                    .copy(codeString = codeString.uppercase().trim())
            )
            // The stored codeString and the lookup both use the normalised form. For example,
            // " ab12 " is stored and looked up as "AB12".
            validateToken(codeString.uppercase().trim())
        }
    }
}
