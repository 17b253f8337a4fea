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
    val subFlowChange: Boolean = false,
) : LoadingState<FoodDistributionFlowState> {

    val isNewBeneficiary: Boolean
        get() = newBeneficiary != null

    /** More than one transaction variant is open to the user, so the sub-flow may be changed. */
    fun canChangeSubFlow() = isMultipleVariantChooserEnabled

    fun getSelectedBeneficiary() = beneficiaryToDistribute

    /** A sub-flow (the sub-flow choice or the mesh search) was opened from this flow and the flow is coming back to it. */
    fun isSubFlowChange() = subFlowChange

    /** The distribution site the flow's screens show. */
    val screenTitle: String
        get() = currentDistributionSiteName

    /** The collector the food goes to, once chosen. */
    val beneficiary: DisbursementBeneficiary?
        get() = beneficiaryToDistribute

    val transaction: DisbursementTransaction?
        get() = disbursementTransaction

    /** Shown in place of the collector's name until the collector is chosen: the scanned token. */
    val fallbackName: String?
        get() = disbursementTransaction?.tokenId

    val defaultAllowances: List<DisbursementDefaultAllowance>
        get() = defaultBasketAllowances

    fun withNewBeneficiary(beneficiary: DisbursementNewBeneficiary) = copy(newBeneficiary = beneficiary)

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
