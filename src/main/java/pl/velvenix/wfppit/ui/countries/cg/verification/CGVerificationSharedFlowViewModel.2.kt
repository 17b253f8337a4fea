package pl.velvenix.wfppit.ui.countries.cg.verification

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataHolder
import pl.velvenix.wfppit.domain.interactors.verification.cg.CgVerificationFetchUseCase
import pl.velvenix.wfppit.domain.interactors.verification.cg.SendCgVerificationResultUseCase
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.FeedbackPlayer
import verification.flow.CGVerificationFlowData

class CGVerificationSharedFlowViewModel(
    private val getCGVerificationDataByIdNumberUseCase: CgVerificationFetchUseCase,
    private val sendCGVerificationResultUseCase: SendCgVerificationResultUseCase,
    private val getCurrentCycleUseCase: VerificationDataHolder,
    private val sessionReader: UserSessionReader,
    private val soundResources: FeedbackPlayer
) : BaseViewModelData<CGVerificationFlowData>(CGVerificationFlowData()) {

    private companion object

    /**
     * The data is read inside the launched block, so whatever is current when it runs gets sent.
     */
    fun onSendResult() {
        launchLoadingSingular {
            sendCGVerificationResultUseCase.sendResult(currentData())
        }
    }

    /**
     * Suspends on the fetch, so it must be called from a coroutine.
     */
    suspend fun validateToken(token: String) {
        val result = getCGVerificationDataByIdNumberUseCase.fetchVerificationResult(token)
        // A null result means the token matched no record.
        if (result != null) {
            soundResources.playSuccess()
            // Card digit input is enabled only after the document has matched.
            updateData(
                currentData().copy(verificationData = result)
                    .copy(isDocumentMatched = true)
                    .withCardDigitInputEnabled(true)
            )
            hideScreen()
        } else {
            soundResources.playError()
            // A miss shows both buttons and marks the result inconclusive with ID_NOT_FOUND, so it
            // can still be sent with a comment.
            updateData(
                currentData().copy(isDocumentMatched = false)
                    .withAddCommentBtnVisible(true)
                    .withSendResultBtnVisible(true)
                    .withVerificationStatus(CGVerificationStatusType.INCONCLUSIVE)
                    .withVerificationUnsuccessfulReason(CGVerificationUnsuccessfulReason.ID_NOT_FOUND)
            )
            // Both outcomes return to the verification screen.
            hideScreen()
        }
    }

    // Pops the back stack down to the verification screen, keeping it.
    fun hideScreen() {
        navigationController.popBackStack(R.id.cgVerificationScreen, false)
    }
}
