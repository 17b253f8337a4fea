/*
 * Declares a suspending lookup of default disbursement allowances for a transaction variant; the
 * returned list may be null.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.ps

import pl.velvenix.wfppit.domain.model.DisbursementDefaultAllowance
import pl.velvenix.wfppit.domain.model.TransactionVariant

interface DisbursementDefaultAllowanceProvider {
    suspend fun loadDefaultAllowances(variant: TransactionVariant): List<DisbursementDefaultAllowance>?
}
