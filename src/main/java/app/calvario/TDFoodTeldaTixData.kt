/*
 * Immutable screen state that holds a scan label, site and beneficiary names, subtype, transaction
 * and collector, with every field defaulted so an empty instance can be built without arguments.
 */
package app.calvario

import app.payment.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.mvvm.LoadingState

data class TDFoodTeldaTixData(
        override val isLoading: Boolean = false,
        val resume: Boolean = true,
        val scannedCodeLabel: String? = null,
        val currentDistributionSiteName: String = "",
        val beneficiaryNameToShow: String = "",
        val currentSubType: PaymentInstrumentSubType? = null,
        val transaction: DisbursementTransaction? = null,
        val selectedCollector: DisbursementBeneficiary? = null
) : LoadingState<TDFoodTeldaTixData> {
    /**
     * Uses copy, so all other fields keep their values and only the loading flag changes.
     */
    override fun withLoading(isLoading: Boolean): TDFoodTeldaTixData =
            copy(isLoading = isLoading)
}
