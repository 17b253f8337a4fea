package pl.velvenix.wfppit.domain.interactors.disbursement

import calculation.AllowanceCalculationResult
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.TransactionVariant

interface DisbursementAllowanceCalculator {
    /**
     * Takes all selected days in one call and returns a single AllowanceCalculationResult.
     */
    suspend fun calculateAllowance(tokenId: String, selectedVariant: TransactionVariant, selectedDays: List<DisbursementAllowance>): AllowanceCalculationResult
}
