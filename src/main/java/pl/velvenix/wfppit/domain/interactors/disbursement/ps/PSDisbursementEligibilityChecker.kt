/*
 * Declares a suspending eligibility check for a transaction and variant, given a date string and
 * ignoreMonth.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.ps

import pl.velvenix.wfppit.domain.model.TransactionVariant

interface PSDisbursementEligibilityChecker {
    suspend fun checkEligibility(
        currentDate: String,
        transactionId: String,
        variant: TransactionVariant,
        ignoreMonth: Int,
    ): Boolean
}
