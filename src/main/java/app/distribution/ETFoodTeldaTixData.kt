/*
 * Immutable disbursement state; as a LoadingState, shared loading code can toggle isLoading
 * through withLoading while every other value is kept.
 */
package app.distribution

import app.payment.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * With every default it starts not loading and resumed, with an empty site name and nothing
 * scanned or selected.
 */
data class ETFoodTeldaTixData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val currentDistributionSiteName: String = "",
    val currentSubType: PaymentInstrumentSubType? = null,
    val transaction: DisbursementTransaction? = null,
    val selectedCollector: DisbursementBeneficiary?= null
) : LoadingState<ETFoodTeldaTixData> {
    /**
     * Other fields are copied unchanged.
     */
    override fun withLoading(loading: Boolean): ETFoodTeldaTixData = this.copy(isLoading = loading)
}
