package pl.velvenix.wfppit.ui.countries.cg.verification

import androidx.navigation.ActionOnlyNavDirections
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.verification.cg.SendResultUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import verification.flow.CGVerificationFlowData

/**
 * Every access casts value to CGVerificationFlowData, so the state must always hold that type or
 * the cast throws.
 */
class CGVerificationSharedFlowViewModel @Inject constructor(
    private val verificationDataUseCase: VerificationDataUseCase,
    val sendResultUseCase: SendResultUseCase,
    val currentCycleUseCase: CurrentCycleUseCase,
    val sessionReader: SessionReader,
    val navigationController: NavigationController
) : BaseViewModelData() {

    fun onSendResult() {
        launchLoadingSingular {
            val deliveryPointId = currentCycleUseCase.cycleRepository.localDataSource.getDeliveryPointId()
            with(value as CGVerificationFlowData) {
                sendResultUseCase(
                    deliveryPointId = deliveryPointId,
                    scannedDocumentNumber = scannedDocumentNumber,
                    enteredCardNumber = enteredCardNumber,
                    comment = comment,
                    verificationId = verificationData?.verificationId,
                    verificationStatus = verificationStatus,
                    familyMemberType = familyMemberType,
                    unsuccessfulReason = verificationUnsuccessfulReason
                )
            }
            // This is reached only after sendResultUseCase returns. If it throws, the confirmation
            // screen is not opened.
            navigationController.navigate(ActionOnlyNavDirections(R.id.openVerificationConfirmationScreen))
        }
    }

    fun processCode(codeString: String) {
        launchLoadingSingular {
            // The raw text is stored as the scanned number, and resume is set to false while
            // validation runs.
            value = (value as CGVerificationFlowData).copy(resume = false)
                .copy(scannedDocumentNumber = codeString)
            // The token is normalized, so " ab12 " is validated as "AB12".
            validateToken(codeString.uppercase().trim())
        }
    }

    private suspend fun validateToken(token: String) {
        val verificationData = verificationDataUseCase(token)
        // value is read again after the suspend call, so changes made while the call ran are kept
        // and only verificationData is replaced.
        value = (value as CGVerificationFlowData).copy(verificationData = verificationData)
    }

    fun hideScreen() {
        // Clears loading and resumes scanning; all other fields stay as they are.
        with(value as CGVerificationFlowData) {
            value = copy(
                isLoading = false,
                resume = true
            )
        }
    }
}
