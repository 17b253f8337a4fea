/*
 * Holds a disbursement transaction as a flat data class and fills it field by field from the
 * domain DisbursementTransaction through a secondary constructor. The domain beneficiaries are not
 * stored here. They are kept as separate DisbursementBeneficiaryEntity records and joined back in
 * DisbursementTransactionWithBeneficiaries.
 */
package app.data.entity

import java.util.Date
import app.payment.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant

data class DisbursementTransactionEntity(
    val transactionId: String,
    val tokenId: String,
    val variant: TransactionVariant,
    val allowances: List<DisbursementAllowance>,
    val householdSize: Int?,
    val householdChildren: Int?,
    val state: TransactionState,
    val cyclePeriodFrom: Date,
    val cyclePeriodTo: Date
) {
    /**
     * Copies every field except beneficiaries, so the domain object can only be rebuilt when a
     * beneficiary list is also supplied.
     */
    constructor(disbursementTransaction: DisbursementTransaction) : this(
        transactionId = disbursementTransaction.transactionId,
        tokenId = disbursementTransaction.tokenId,
        variant = disbursementTransaction.variant,
        allowances = disbursementTransaction.allowances,
        householdSize = disbursementTransaction.householdSize,
        householdChildren = disbursementTransaction.householdChildren,
        state = disbursementTransaction.state,
        cyclePeriodFrom = disbursementTransaction.cyclePeriodFrom,
        cyclePeriodTo = disbursementTransaction.cyclePeriodTo
    )
}
