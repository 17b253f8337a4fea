package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold

import beneficiary.Beneficiary2
import app.mapping.BeneficiaryFlowMapper
import app.mapping.CardFlowMapper
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.bf.usecase.ListCardsUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

class BFSelectHouseholdViewModel(private val getBeneficiariesByHouseholdIdUseCase: ListCardsUseCase,
                                 private val getCardToDistributionUseCase: GetCardForDistributionUseCase,
                                 private val beneficiaryMapper: BeneficiaryFlowMapper,
                                 private val itemMapper: CardFlowMapper,
                                 private val soundResources: FeedbackPlayer,
                                 private val stringResources: StringProvider) :
    BaseViewModelData<BFSelectHouseholdViewState>(BFSelectHouseholdViewState()) {

    /**
     * Collects the card lists for each household of the selected beneficiary. Returns without
     * touching state when no beneficiary is selected.
     */
    suspend fun loadHouseholdBeneficiariesGroup() {
        val beneficiaries = mutableListOf<Beneficiary2>()
        val beneficiariesHashMap = HashMap<String, List<Beneficiary2>>()
        val selectedBeneficiary = state.selectedBeneficiary ?: return
        val households = selectedBeneficiary.householdMembership.map { it.id }
        households.forEach {
            val beneficiariesList = getBeneficiariesByHouseholdIdUseCase.listCards(it)
            beneficiaries.addAll(beneficiariesList)
            // A household id listed twice is queried again, and its entry is overwritten with the
            // later result.
            beneficiariesHashMap[it] = beneficiariesList
        }
        // Replaces the whole map, so groups from an earlier selection do not carry over. No
        // household membership yields an empty map.
        setState(state.copy(selectedHouseholdBeneficiariesGroup = beneficiariesHashMap))
    }
}
