/*
 * Drives the select-household screen. For the selected beneficiary it loads the card list of every
 * household they belong to. When a household is chosen, it re-picks that person from the
 * household's list, looks up a card to distribute for that household, and then either navigates on
 * or reports an error. State is the BFSelectHouseholdViewState held as value. selectedBeneficiary
 * must be set before loadFlowData, and selectedHouseholdBeneficiariesGroup must be filled before a
 * household choice can find anything.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold

import app.beneficiary.BFBeneficiaryData
import app.mapping.BeneficiaryFlowMapper
import app.mapping.CardFlowMapper
import pl.velvenix.domain.countries.bf.usecase.BFGetCardForDistributionUseCaseImpl
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.bf.usecase.ListCardsUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

/**
 * Household groups are filled through ListCardsUseCase.listCards, although the field is named for
 * beneficiaries.
 */
class BFSelectHouseholdViewModel(private val getBeneficiariesByHouseholdIdUseCase: ListCardsUseCase,
                                 private val getCardToDistributionUseCase: GetCardForDistributionUseCase,
                                 private val beneficiaryMapper: BeneficiaryFlowMapper,
                                 private val itemMapper: CardFlowMapper,
                                 private val soundResources: FeedbackPlayer,
                                 val stringResources: StringProvider) :
    BaseViewModelData<BFSelectHouseholdViewState>(BFSelectHouseholdViewState()) {

    /**
     * This is the entry point for the screen's data; it runs the group load inside
     * launchLoadingSingular.
     */
    fun loadFlowData() {
        launchLoadingSingular { loadHouseholdBeneficiariesGroup() }
    }

    /**
     * Collects the card lists for each household of the selected beneficiary. Returns without
     * touching state when no beneficiary is selected.
     * Replaces the stored group map. Choosing a household finds nothing to look up until this has
     * run.
     */
    suspend fun loadHouseholdBeneficiariesGroup() {
        val beneficiaries = mutableListOf<BFBeneficiaryData>()
        val beneficiariesHashMap = HashMap<String, List<BFBeneficiaryData>>()
        val selectedBeneficiary = value.selectedBeneficiary ?: return
        // One key is produced per household membership; for example, memberships H1 and H2 give
        // the map {H1: list1, H2: list2}.
        val households = selectedBeneficiary.householdMembership.map { it.householdId }
        households.forEach {
            val beneficiariesList = getBeneficiariesByHouseholdIdUseCase.listCards(it)
            beneficiaries.addAll(beneficiariesList)
            // An empty list from listCards is still stored under its household id.
            beneficiariesHashMap[it] = beneficiariesList
        }
        value = value.copy(selectedHouseholdBeneficiariesGroup = beneficiariesHashMap)
    }

    fun setSelectedHouseholdGroupBeneficiary(householdId: String) {
        launchLoadingSingular {
            // If the group map is not loaded or the id is unknown, the job ends quietly with no
            // message.
            val beneficiariesForGroup =
                value.selectedHouseholdBeneficiariesGroup?.get(householdId) ?: return@launchLoadingSingular

            // Pick the same person within the chosen household
            val clickedBeneficiary = beneficiariesForGroup.first { beneficiaryMapper.toFlowData(it).name == value.selectedBeneficiary?.name }.copy(
                householdId = householdId
            )
            performPendingBeneficiaryValidation(clickedBeneficiary)
        }
    }

    private fun performPendingBeneficiaryValidation(selectedBeneficiary: BFBeneficiaryData) {
        launchLoadingSingular {

            // The selection is replaced before the lookup, so state holds the new household even
            // when the lookup then fails.
            val clickedBeneficiaryViewData = beneficiaryMapper.toFlowData(selectedBeneficiary)
            value = value.copy(
                selectedBeneficiary = clickedBeneficiaryViewData
            )

            // The card is looked up by household id, not by person.
            when (val cardsResult = getCardToDistributionUseCase.getCardForDistribution(clickedBeneficiaryViewData.householdId)) {
                is BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.Success -> {
                    val cardViewData = itemMapper.toCardFlowData(cardsResult.card)

                    val flowData = BFCardsTeldaTixData(
                        selectedBeneficiary = clickedBeneficiaryViewData,
                        cardToDistribution = cardViewData,
                        witness = null
                    )

                    // Routing works as follows: if the document is already verified, go to card
                    // verification; otherwise a null or blank idNumber goes to
                    // collector-ID-missing, and anything else goes to document verification. For
                    // example, idNumber "  " with hasAlreadyVerifiedDocument false leads to the
                    // missing-ID screen.
                    if (!value.hasAlreadyVerifiedDocument) {
                        if (clickedBeneficiaryViewData.idNumber.isNullOrBlank()) {
                            navigator.navigateDirections(BFSelectHouseholdScreenDirections.showBFCollectorIdMissingScreen(flowData))
                        } else {
                            navigator.navigateDirections(BFSelectHouseholdScreenDirections.showBFDocumentVerificationScreen(flowData))
                        }
                    } else {
                        navigator.navigateDirections(BFSelectHouseholdScreenDirections.showBFCardVerificationScreen(flowData))
                    }
                }
                is BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.AlreadyDistributed -> {
                    // Both failure results play the error sound, show an error label and stay on
                    // this screen.
                    soundResources.playError()
                    errorSink.showLabel(LabelSink.ErrorMessage(pl.velvenix.wfppit.cbt.R.string.payment_instrument_already_distributed), isError = true)
                }
                is BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.NotFound -> {
                    soundResources.playError()
                    errorSink.showLabel(LabelSink.ErrorMessage(pl.velvenix.wfppit.cbt.R.string.payment_instrument_not_found), isError = true)
                }
            }
        }
    }

}
