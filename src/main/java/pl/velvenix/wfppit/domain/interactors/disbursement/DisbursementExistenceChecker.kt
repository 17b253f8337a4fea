/*
 * Declares a check for whether a disbursement is stored for a token.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

interface DisbursementExistenceChecker {
    suspend fun hasDisbursement(tokenId: String): Boolean
}
