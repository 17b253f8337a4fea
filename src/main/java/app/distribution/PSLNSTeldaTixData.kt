/*
 * Holds immutable screen state for a distribution flow. It covers loading, the out-of-list
 * beneficiary and basket, the chosen allowances and collector, the entered personal ID, the site
 * and transaction, and display-ready text. Every update returns a new instance through copy, so
 * changes produce fresh state instead of mutating shared state. Implementing LoadingState lets
 * generic loading logic toggle the busy flag without knowing the other fields.
 */
package app.distribution

import app.payment.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.DisbursementDefaultAllowance
import pl.velvenix.wfppit.domain.model.LNSNewBeneficiary
import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * Every property has a default, so an empty instance is valid starting state with no beneficiary,
 * transaction or collector and with blank strings.
 */
data class PSLNSTeldaTixData(
    override val isLoading: Boolean = false,

    val isChangeSubFlowBtnVisible: Boolean = false,
    val isOutOfDistributionList: Boolean = false,
    val outOfTheListNewBeneficiary: LNSNewBeneficiary? = null,
    val outOfTheListBasket: List<DisbursementDefaultAllowance> = emptyList(),

    val selectedDisbursementAllowances: List<DisbursementAllowance> = emptyList(),

    val enteredPersonalId: String? = null,

    val currentDistributionSiteName: String = "",
    val transaction: DisbursementTransaction? = null,

    val selectedCollector: DisbursementBeneficiary? = null,

    val distributorName: String = "",
    val numberOfChildrenToShow: String = "",
    val beneficiaryNameToShow: String = "",
    ): LoadingState<PSLNSTeldaTixData> {

    /**
     * Replaces only the out-of-list beneficiary and leaves the basket and isOutOfDistributionList
     * unchanged, so callers must set those separately.
     */
    fun withOutOfTheListNewBeneficiary(beneficiary: LNSNewBeneficiary) = copy(
        outOfTheListNewBeneficiary = beneficiary,
    )


    /**
     * Copies every other field unchanged, so switching loading on or off never discards entered or
     * selected data.
     */
    override fun withLoading(loading: Boolean): PSLNSTeldaTixData = copy(isLoading = loading)
}
