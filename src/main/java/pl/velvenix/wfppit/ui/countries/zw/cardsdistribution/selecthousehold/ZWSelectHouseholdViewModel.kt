/*
 * Loads the members of every household that the selected beneficiary belongs to and stores them in
 * the view state, grouped by household id. selectedBeneficiary must already be set in the state
 * before loadHouseholdBeneficiariesGroup is called. The query use case runs once per household id,
 * in membership order.
 */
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
    val getCardToDistributionUseCase: GetCardForDistributionUseCase,
    val beneficiaryMapper: BeneficiaryFlowMapper,
    val itemMapper: ZWCardFlowMapper,
    val soundResources: FeedbackPlayer,
    val stringResources: StringProvider,

    ) : BaseViewModelData<ZWSelectHouseholdViewState>(
    ZWSelectHouseholdViewState()
) {
    suspend fun loadHouseholdBeneficiariesGroup()
    {
        // With no selected beneficiary the method returns at once and leaves the state unchanged.
        val beneficiary = value.selectedBeneficiary ?: return

        val allHouseHoldMember = mutableListOf<ZWBeneficiary>()
        val beneficiaryGroups = HashMap<String, List<ZWBeneficiary>>()

        val houseHoldsIds = beneficiary.householdMembership.map {
            it.householdId
        }
        houseHoldsIds.forEach { householdId ->

            var groups =  getBeneficiariesByHouseholdIdUseCase(householdId)
            allHouseHoldMember.addAll(groups)
            // A household id listed twice is queried twice, and the later result replaces the
            // earlier one in the map.
            beneficiaryGroups[householdId] = groups
        }
        // The state is replaced once, after all queries finish, so observers see only the complete
        // map; if any query throws, the previous state stays.
        value = value.copy(
            selectedHouseholdBeneficiariesGroup = beneficiaryGroups
        )

    }
}
