package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname

import pl.velvenix.wfppit.mvvm.LabelSink
import androidx.annotation.StringRes
import app.mapping.BeneficiaryFlowMapper
import app.mapping.CardFlowMapper
import pl.velvenix.domain.countries.bf.usecase.CardTypeClassifier
import pl.velvenix.domain.countries.bf.usecase.GetAllCardsUseCase
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.utils.FeedbackPlayer

/**
 * Starts from the default state: not loading, with an empty beneficiary list.
 */
class BFSearchByNameViewModel(
    private val getBeneficiariesUseCase: GetAllCardsUseCase,
    private val getCardToDistributionUseCase: GetCardForDistributionUseCase,
    private val getBeneficiaryHouseholdMembershipTypeUseCase: CardTypeClassifier,
    private val beneficiaryMapper: BeneficiaryFlowMapper,
    private val itemMapper: CardFlowMapper,
    private val soundResources: FeedbackPlayer) : BaseViewModelData<BFSearchByNameViewState>(BFSearchByNameViewState()) {

    /**
     * Every error shown here plays the error sound first, then posts the message.
     */
    private fun showErrorWithSound(@StringRes stringResId: Int) {
        soundResources.playError()
        errorSink.showLabel(LabelSink.ErrorMessage(stringResId), isError = true)
    }
}
