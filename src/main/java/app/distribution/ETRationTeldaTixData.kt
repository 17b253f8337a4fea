/*
 * Keeps the state of a ration distribution scan as one immutable value that records the scan type,
 * scanned label, site, payment instrument, selected beneficiary and household, card match and
 * scanned elements. Each with-function changes one field through copy and leaves the rest as they
 * were. LoadingState lets shared code flip isLoading through withLoading.
 */
package app.distribution

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Immutable state; each with-function returns a changed copy.
 */
data class ETRationTeldaTixData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scanType: ScanType? = null,
    val scannedCodeLabel: String? = null,
    val currentDistributionSiteName: String = "",
    val currentSubType: PaymentInstrumentSubType?=null,
    val paymentInstrument: PaymentInstrument? = null ,
    val selectedBeneficiary : Beneficiary? = null ,
    val selectedHouseholdBeneficiaries : List<Beneficiary> = emptyList(),
    val selectedHouseholdId : String? = null,
    val isCardMatched: Boolean = false,
    val scannedElements: List<ScanStatus>? = emptyList()
) : LoadingState<ETRationTeldaTixData> {
    /**
     * Scan, selection and card-match fields carry over, so a loading toggle never drops a choice
     * already made.
     */
    override fun withLoading(loading: Boolean): ETRationTeldaTixData = this.copy(isLoading = loading)

    fun withCardMatched(cardMatched: Boolean): ETRationTeldaTixData = this.copy(isCardMatched = cardMatched)

    fun withResume(resume: Boolean): ETRationTeldaTixData = this.copy(resume = resume)

    /**
     * Accepts null, so readers must handle null as well as the empty default.
     */
    fun withScannedElements(elements: List<ScanStatus>?): ETRationTeldaTixData = this.copy(scannedElements = elements)

    /**
     * Null clears the beneficiary, but selectedHouseholdBeneficiaries and selectedHouseholdId stay
     * as they are.
     */
    fun withBeneficiarySelected(beneficiary: Beneficiary?): ETRationTeldaTixData = this.copy(selectedBeneficiary = beneficiary)
}
