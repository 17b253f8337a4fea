/*
 * Describes one disbursement transaction identified by transaction and token ids, with its
 * variant, allowances, beneficiaries, state and cycle period bounds as Date values.
 */
package app.payment

import java.util.Date
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant

/**
 * Household size and children count are nullable, and the cycle period is a from and to Date pair.
 */
data class DisbursementTransaction(
    val transactionId: String,
    val tokenId: String,
    val variant: TransactionVariant,
    val allowances: List<DisbursementAllowance>,
    val beneficiaries: List<DisbursementBeneficiary>,
    val householdSize : Int?,
    val householdChildren : Int?,
    val state : TransactionState,
    val cyclePeriodFrom : Date,
    val cyclePeriodTo : Date
)
