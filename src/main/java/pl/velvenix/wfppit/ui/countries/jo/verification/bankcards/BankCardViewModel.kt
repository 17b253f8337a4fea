/*
 * Holds the bank card verification state as a JOBankCardState, starting from a default instance,
 * and exposes the sound player and the button-title interactor for the screen to call directly.
 * Its one state change records the photo-match answer together with the resulting outcome.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.bankcards

import interactors.GetVerifyButtonTitleInteractor
import pl.velvenix.wfppit.mvvm.getValue
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.utils.FeedbackPlayer
import state.JOBankCardState

class BankCardViewModel(
    val soundResources: FeedbackPlayer,
    val getVerifyButtonTitleInteractor: GetVerifyButtonTitleInteractor,
) : BaseViewModelData<JOBankCardState>(JOBankCardState()) {

    fun setPhotoMatched(isMatched: Boolean) {
        setValue(getValue().copy(photoMatchConfirmed = isMatched).withCompleted(true))

        // The second update reads the state through getValue() again and applies the status on top
        // of what that call returns.
        setValue(
            if (isMatched) {
                getValue().copy(status = JOVerificationStatusType.SUCCESSFUL).withUnsuccessfulReason(null)
            } else {
                getValue().copy(status = JOVerificationStatusType.UNSUCCESSFUL)
                    .withUnsuccessfulReason(JOVerificationUnsuccessfulReason.PHOTO_NOT_MATCHED)
            }
        )
    }

    private companion object {
    }
}
