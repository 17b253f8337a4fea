/*
 * Declares the contract for recording a beneficiary transaction's disbursement final check.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

interface DisbursementFinalCheckUseCase {
    suspend operator fun invoke(beneficiaryId: String?, transactionId: String?)
}
