/*
 * Declares the distribution step for disbursements: one suspending call that takes the household,
 * transaction, allowances and variant, and returns a String.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.ps

import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementNewBeneficiary
import pl.velvenix.wfppit.domain.model.LNSNewBeneficiary
import pl.velvenix.wfppit.domain.model.TransactionVariant

interface PSDisbursementDistributeUseCase {
    /**
     * Tokenization defaults to false and both beneficiary arguments default to null, so callers
     * with an existing household can leave them out.
     */
    suspend operator fun invoke(
        householdId: String?,
        transactionId: String?,
        allowances: List<DisbursementAllowance>,
        variant: TransactionVariant,
        isTokenized: Boolean = false,
        newBeneficiary: DisbursementNewBeneficiary? = null,
        lnsBeneficiary: LNSNewBeneficiary? = null,
    ): String
}
