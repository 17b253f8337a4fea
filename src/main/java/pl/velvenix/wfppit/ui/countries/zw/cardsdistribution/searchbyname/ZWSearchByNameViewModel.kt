package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.searchbyname

import pl.velvenix.wfppit.mvvm.LabelSink
import app.prinonor.BeneficiaryFlowMapper
import app.prinonor.ZWCardFlowMapper
import javax.inject.Inject
import pl.velvenix.domain.countries.zw.usecase.CardDistributionStatusMapper
import pl.velvenix.domain.countries.zw.usecase.GetAllCardsUseCase
import pl.velvenix.domain.countries.zw.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.utils.FeedbackPlayer

/**
 * State starts as an empty, non-loading ZWSearchByNameViewState.
 */
class ZWSearchByNameViewModel @Inject constructor(
  private val getBeneficiariesUseCase: GetAllCardsUseCase,
  private val getCardToDistributionUseCase: GetCardForDistributionUseCase,
  private val getBeneficiaryHouseholdMembershipTypeUseCase: CardDistributionStatusMapper,
  private val beneficiaryMapper: BeneficiaryFlowMapper,
  private val itemMapper: ZWCardFlowMapper,
  private val soundResources: FeedbackPlayer
) : BaseViewModelData<ZWSearchByNameViewState>(ZWSearchByNameViewState()) {
    /**
     * Plays the error sound before posting the message, so each error reported here is both
     * audible and visible.
     */
    private fun showError(resId: Int) {
        soundResources.playError()
        errorSink.showLabel(LabelSink.ErrorMessage(resId), isError = true)
    }
}
