/*
 * Holds the SIM card verification state and runs the two network steps: sending an SMS code and
 * checking the code the user typed. Each step runs in a coroutine started through the base view
 * model helpers. Each step takes the verification id, phone number and id number from the shared
 * flow's JOVerificationData. Results are written back by assigning updated copies to value, which
 * the screen, the listeners and the dialog read or pass on to the shared flow.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcards

import pl.velvenix.wfppit.mvvm.LabelSink
import interactors.GetVerifyButtonTitleInteractor
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.verification.jo.JOVerificationSendCodeUseCase
import pl.velvenix.wfppit.domain.interactors.verification.jo.JOVerificationVerifyCodeUseCase
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.jo.verification.model.JOSimCardVerificationFlowData
import retrofit2.HttpException
import pl.velvenix.wfppit.mvvm.launchInScope
import verification.JOVerificationData

/**
 * Starts from a default JOSimCardVerificationFlowData, and each change below assigns a new value
 * built from copy or the with helpers.
 */
class JOSimCardVerificationViewModel @Inject constructor(
    val joVerificationSendCodeUseCase: JOVerificationSendCodeUseCase,
    val joVerificationVerifyCodeUseCase: JOVerificationVerifyCodeUseCase,
    val getVerifyButtonTitleInteractor: GetVerifyButtonTitleInteractor,
) : BaseViewModelData<JOSimCardVerificationFlowData>(
    JOSimCardVerificationFlowData()
) {

    // send code to given phone number
    fun sendSMSCode(verificationData: JOVerificationData?) {
        launchLoadingSingular {
            // With no verification data or no phone number, the coroutine ends before the use case
            // runs, and no state changes.
            val phoneNumber: String = verificationData?.phoneNumber ?: return@launchLoadingSingular

            try {
                joVerificationSendCodeUseCase(
                    verificationData.verificationId,
                    phoneNumber,
                    verificationData.idNumber,
                )
                // hasSentCode is set only when the use case returns without an HttpException. On
                // that exception an error label is shown instead, and hasSentCode keeps its
                // earlier value.
                value = value.copy(hasSentCode = true)
            } catch (e: HttpException) {
                errorSink.showLabel(LabelSink.ErrorMessage(R.string.sms_send_code_error))
            }

            value = value.withVerificationState(JOSimCardVerificationFlowData.VerificationState.CODE_SENT)
        }
    }

    // verify sms code for the given phone number
    fun verifySMSCode(code: String, verificationData: JOVerificationData?) {
        launchInScope {
            // isVerifying is raised and the typed code is stored before any check, so every exit
            // path below has to lower isVerifying again.
            value = value.copy(isVerifying = true).copy(validatedCode = code)

            // For example, a code of "   " is blank, so the state becomes INVALID_CODE with no
            // network call, and status and reason are left as they were, unlike in the
            // HttpException branch.
            if (code.isBlank()) {
                value = value.withVerificationState(JOSimCardVerificationFlowData.VerificationState.INVALID_CODE)
                    .copy(isVerifying = false)
                return@launchInScope
            }
            // Missing data or a missing phone number only lowers isVerifying, and the verification
            // state stays as it was.
            val phoneNumber: String = verificationData?.phoneNumber ?: run {
                value = value.copy(isVerifying = false)
                return@launchInScope
            }

            try {
                joVerificationVerifyCodeUseCase(verificationData.verificationId, code, phoneNumber, verificationData.idNumber)
                // A successful check clears any earlier reason, such as CODE_NOT_CORRECT from a
                // previous failed attempt.
                value = value.withVerificationState(JOSimCardVerificationFlowData.VerificationState.VALID_CODE)
                    .withVerificationReason(null)
            } catch (e: HttpException) {
                value = value.withVerificationState(JOSimCardVerificationFlowData.VerificationState.INVALID_CODE)
                    .withVerificationStatus(JOVerificationStatusType.UNSUCCESSFUL)
                    .withVerificationReason(JOVerificationUnsuccessfulReason.CODE_NOT_CORRECT)
            }
            // Reached after both the success branch and the HttpException branch, and ends the
            // verifying phase.
            value = value.copy(isVerifying = false)
        }
    }
}
