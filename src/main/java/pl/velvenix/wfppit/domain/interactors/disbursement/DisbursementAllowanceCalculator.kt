package pl.velvenix.wfppit.domain.interactors.disbursement

import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.TransactionVariant

interface DisbursementAllowanceCalculator {
    /**
     * Marks the transaction distributed with what is left of its allowances; null keeps the
     * stored ones.
     */
    suspend fun calculateAllowance(transactionId: String, transactionVariant: TransactionVariant, onlyForRespondents: List<DisbursementAllowance>?)
}
