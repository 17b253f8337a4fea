package flowstate

import app.payment.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.DisbursementDefaultAllowance
import pl.velvenix.wfppit.domain.model.DisbursementNewBeneficiary
import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * State of the Palestine food flow: the scanned code, the listed transaction and the chosen
 * beneficiary, or a new beneficiary when the code is on no list, and the basket to hand out.
 */
data class FoodDistributionFlowState(
    override val isLoading: Boolean = false,
    val codeStr: String? = null,
    val currentDistributionSiteName: String = "",
    val isMultipleVariantChooserEnabled: Boolean = false,
    val defaultBasketAllowances: List<DisbursementDefaultAllowance> = emptyList(),
    val disbursementTransaction: DisbursementTransaction? = null,
    val beneficiaryToDistribute: DisbursementBeneficiary? = null,
    val newBeneficiary: DisbursementNewBeneficiary? = null,
    val allowances: List<DisbursementAllowance> = emptyList(),
) : LoadingState<FoodDistributionFlowState> {

    val isNewBeneficiary: Boolean
        get() = newBeneficiary != null

    fun withNewBeneficiary(beneficiary: DisbursementNewBeneficiary) = copy(newBeneficiary = beneficiary)

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
