/*
 * Drives the name-search step of card distribution: it loads the beneficiary list into state and
 * decides where the flow goes once one is picked. A picked beneficiary is converted to a record
 * and its distribution status is mapped. That status leads to a card lookup, the household choice,
 * or an error. The card lookup by household id either navigates on with the card data or reports
 * why no card can be handed out. Every error path plays the error sound and then shows a label
 * through errorSink.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.searchbyname

import pl.velvenix.wfppit.mvvm.LabelSink
import app.prinonor.BeneficiaryFlowMapper
import app.prinonor.ZWCardFlowMapper
import javax.inject.Inject
import pl.velvenix.domain.countries.zw.usecase.CardDistributionStatusMapper
import pl.velvenix.domain.countries.zw.usecase.GetAllCardsUseCase
import pl.velvenix.domain.countries.zw.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.zw.usecase.CardDistributionStatusMapperImpl
import pl.velvenix.domain.countries.zw.usecase.ZWGetCardForDistributionUseCaseImpl
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWBeneficiaryFlowData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData
import pl.velvenix.wfppit.utils.FeedbackPlayer

class ZWSearchByNameViewModel @Inject constructor(
  private val getBeneficiariesUseCase: GetAllCardsUseCase,
  private val getCardToDistributionUseCase: GetCardForDistributionUseCase,
  private val getBeneficiaryHouseholdMembershipTypeUseCase: CardDistributionStatusMapper,
  private val beneficiaryMapper: BeneficiaryFlowMapper,
  private val itemMapper: ZWCardFlowMapper,
  private val soundResources: FeedbackPlayer
) : BaseViewModelData<ZWSearchByNameViewState>(ZWSearchByNameViewState()) {
    /**
     * Plays the error sound before showing the label, and passes isError = true so the label is
     * shown as an error.
     */
    private fun showError(resId: Int) {
        soundResources.playError()
        errorSink.showLabel(LabelSink.ErrorMessage(resId), isError = true)
    }

    /**
     * Loads every stored beneficiary into the state, for the name search list.
     */
    fun setBeneficiariesList() {
        launchLoadingSingular {
            // Copying the current state changes only the list; each fetched item is mapped to flow
            // data before it is stored.
            value = value.copy(beneficiaries = getBeneficiariesUseCase().map { beneficiaryMapper.toFlowDataFromRecord(it) })
        }
    }

    /**
     * One household goes on to its card; several households go to the household choice first.
     */
    fun performPendingBeneficiaryValidation(beneficiary: Beneficiary) {
        launchLoadingSingular {
            // This one record feeds both the status check and, via toFlowDataFromRecord, the data
            // passed on, so both steps see the same beneficiary.
            val record = beneficiaryMapper.toRecord(beneficiary)
            when (getBeneficiaryHouseholdMembershipTypeUseCase.mapStatus(record)) {
                CardDistributionStatusMapperImpl.DistributionStatus.SingleCardStatus ->
                    validateCardOfBeneficiary(beneficiaryMapper.toFlowDataFromRecord(record))
                CardDistributionStatusMapperImpl.DistributionStatus.MultipleCardsStatus ->
                    navigator.navigateDirections(
                        ZWSearchByNameDirections.showZWSelectHouseholdScreen(
                            ZWCardsDistributionCollectorFlowData(beneficiaryMapper.toFlowDataFromRecord(record), hasAlreadyVerifiedDocument = false)
                        )
                    )
                CardDistributionStatusMapperImpl.DistributionStatus.NoCardsStatus -> showError(R.string.beneficiary_not_found)
            }
        }
    }

    /**
     * Looks up the card by the beneficiary's household id. Success leads on to the ID-based choice
     * of screen, while WrongTab and NotFound each show their own message and do not navigate.
     */
    private suspend fun validateCardOfBeneficiary(beneficiary: ZWBeneficiaryFlowData) {
        when (val card = getCardToDistributionUseCase.invoke(beneficiary.householdId)) {
            is ZWGetCardForDistributionUseCaseImpl.CardResult.Success -> {
                // The card is mapped to flow form, and the third argument is left null at this
                // step.
                val data = ZWCardsTeldaTixData(beneficiary, itemMapper.map(card.card), null)
                // The success sound plays as soon as a card is found, before the next screen is
                // chosen. An idNumber of "   " counts as missing, the same as null.
                soundResources.playSuccess()
                // A beneficiary without an ID number cannot have it verified, so the collector-ID
                // screen comes first.
                if (beneficiary.idNumber.isNullOrBlank()) {
                    navigator.navigateDirections(ZWSearchByNameDirections.ShowZWCollectorIdMissingScreen(data))
                } else {
                    navigator.navigateDirections(ZWSearchByNameDirections.ShowZWDocumentVerificationScreen(data))
                }
            }
            ZWGetCardForDistributionUseCaseImpl.CardResult.WrongTab -> showError(R.string.payment_instrument_already_distributed)
            ZWGetCardForDistributionUseCaseImpl.CardResult.NotFound -> showError(R.string.payment_instrument_not_found)
        }
    }
}
