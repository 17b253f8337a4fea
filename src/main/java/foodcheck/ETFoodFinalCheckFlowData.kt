/*
 * Immutable screen state for a final check flow in which every field has a default, so a bare
 * instance means not loading, resuming, and nothing scanned, selected or transacted.
 */
package foodcheck

import app.payment.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.mvvm.LoadingState

data class ETFoodFinalCheckFlowData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val currentDistributionSiteName: String = "",
    val currentSubType: PaymentInstrumentSubType? = null,
    val transaction: DisbursementTransaction? = null,
    val selectedCollector: DisbursementBeneficiary? = null,
) : LoadingState<ETFoodFinalCheckFlowData> {
    /**
     * Returns a copy that differs only in isLoading and leaves every other field as it was.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
