/*
 * Holds the verification flow's state as CGVerificationFlowData and moves it through scanning,
 * lookup and sending. processCode normalizes the entered text, stores it and looks it up. A match
 * plays the success sound and enables card-digit input, while a miss plays the error sound and
 * marks the result inconclusive with an ID-not-found reason. Both paths then close the scanner
 * through hideScreen, and onSendResult submits the collected fields with the current cycle before
 * opening the confirmation screen.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import androidx.navigation.ActionOnlyNavDirections
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataHolder
import pl.velvenix.wfppit.domain.interactors.verification.cg.CgVerificationFetchUseCase
import pl.velvenix.wfppit.domain.interactors.verification.cg.SendCgVerificationResultUseCase
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.FeedbackPlayer
import verification.flow.CGVerificationFlowData

class CGVerificationSharedFlowViewModel @Inject constructor(
    private val getCGVerificationDataByIdNumberUseCase: CgVerificationFetchUseCase,
    private val sendCGVerificationResultUseCase: SendCgVerificationResultUseCase,
    private val getCurrentCycleUseCase: VerificationDataHolder,
    val sessionReader: UserSessionReader,
    val soundResources: FeedbackPlayer
) : BaseViewModelData<CGVerificationFlowData>(CGVerificationFlowData()) {

    private companion object

    // createViewModel hands the screen's NavController to the view model as its navigator.
    val navigationController: NavigationController get() = navigator

    fun onSendResult() {
        launchLoadingSingular {
            // The value named deliveryPointId comes from getCurrentCycle and is sent as cycleId.
            val deliveryPointId = getCurrentCycleUseCase.verificationDataRepository.cycleSource.getCurrentCycle()
            // Fields are read from the state at send time; unset ones, such as a cleared
            // scannedDocumentNumber or missing verificationData, are passed on as nulls.
            with(value as CGVerificationFlowData) {
                sendCGVerificationResultUseCase(
                    cycleId = deliveryPointId,
                    idNumber = scannedDocumentNumber,
                    cardNumber = enteredCardNumber,
                    comment = comment,
                    verificationId = verificationData?.verificationId,
                    verificationStatusType = verificationStatus,
                    selectedPerson = familyMemberType,
                    unsuccessfulReason = verificationUnsuccessfulReason
                )
            }
            // Runs only after the send call returns, so if that call throws the confirmation
            // screen is not opened.
            navigationController.navigate(ActionOnlyNavDirections(R.id.openVerificationConfirmationScreen))
        }
    }

    fun processCode(codeString: String) {
        launchLoadingSingular {
            // The normalized text is stored as the scanned number, and resume is set to false while
            // validation runs.
            value = (value as CGVerificationFlowData).copy(resume = false)
                .copy(scannedDocumentNumber = codeString.uppercase().trim())
            // Example: input " ab12 " is stored and looked up as "AB12".
            validateToken(codeString.uppercase().trim())
        }
    }

    suspend fun validateToken(token: String) {
        // A null result selects the inconclusive branch below, and any non-null result counts as a
        // match.
        val result = getCGVerificationDataByIdNumberUseCase.fetchVerificationResult(token)
        if (result != null) {
            soundResources.playSuccess()
            updateData(
                currentData().copy(verificationData = result)
                    .copy(isDocumentMatched = true)
                    .withCardDigitInputEnabled(true)
            )
            hideScreen()
        } else {
            soundResources.playError()
            updateData(
                currentData().copy(isDocumentMatched = false, verificationData = null)
                    .withAddCommentBtnVisible(true)
                    .withSendResultBtnVisible(true)
                    .withVerificationStatus(CGVerificationStatusType.INCONCLUSIVE)
                    .withVerificationUnsuccessfulReason(CGVerificationUnsuccessfulReason.ID_NOT_FOUND)
            )
            hideScreen()
        }
    }

    fun currentData(): CGVerificationFlowData = value

    // Without the camera nothing can be scanned, so the scanner closes back to the verification screen.
    fun onCameraPermissionDenied() = hideScreen()

    fun updateData(data: CGVerificationFlowData) {
        value = data
    }

    // Pops the back stack down to the verification screen, keeping it.
    fun hideScreen() {
        // The state is updated before the pop, so it already holds isLoading false and resume true
        // when the verification screen shows again.
        with(value as CGVerificationFlowData) {
            value = copy(
                isLoading = false,
                resume = true
            )
        }
        navigationController.popBackStack(R.id.cgVerificationScreen, false)
    }
}
