package pl.velvenix.wfppit.domain.interactors.disbursement.ps

import pl.velvenix.wfppit.domain.model.TransactionVariant

/**
 * The result is only true or false, with no reason for a refusal.
 */
interface PSDisbursementEligibilityChecker {
    suspend fun checkEligibility(
        userId: String,
        disbursementId: String,
        disbursementType: TransactionVariant,
        dueAmount: Int,
    ): Boolean
}
