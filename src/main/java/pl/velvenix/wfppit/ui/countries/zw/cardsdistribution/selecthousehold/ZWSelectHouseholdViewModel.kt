package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold

import app.prinonor.BeneficiaryFlowMapper
import app.prinonor.ZWCardFlowMapper
import app.zw.model.ZWBeneficiary
import pl.velvenix.domain.countries.zw.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.zw.usecase.GetCardsByQueryUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

class ZWSelectHouseholdViewModel(
    private val getBeneficiariesByHouseholdIdUseCase: GetCardsByQueryUseCase,
    private val getCardToDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: BeneficiaryFlowMapper,
    private val itemMapper: ZWCardFlowMapper,
    private val soundResources: FeedbackPlayer,
    private val stringResources: StringProvider,

    ) : BaseViewModelData<ZWSelectHouseholdViewState>(
    ZWSelectHouseholdViewState()
) {
    suspend fun loadHouseholdBeneficiariesGroup()
    {
        // Without a selected beneficiary the call returns and leaves the state untouched.
        val beneficiary = currentState().selectedBeneficiary ?: return

        val allHouseHoldMember = mutableListOf<ZWBeneficiary>()
        val beneficiaryGroups = HashMap<String, List<ZWBeneficiary>>()

        val houseHoldsIds = beneficiary.householdMembership.map {
            it.id
        }
        // Households are fetched one at a time; a repeated household id overwrites its earlier
        // entry in the map.
        houseHoldsIds.forEach { householdId ->

            var groups =  getBeneficiariesByHouseholdIdUseCase(householdId)
            allHouseHoldMember.addAll(groups)
            beneficiaryGroups[householdId] = groups
        }
        // The whole map is replaced, so groups for households no longer in the membership are
        // dropped.
        updateState(currentState().copy(
            selectedHouseholdBeneficiariesGroup = beneficiaryGroups
        ))

    }
}
