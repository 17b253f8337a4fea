/*
 * Declares the contract for adding a document to a beneficiary's personal documents, with both
 * arguments nullable.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument

interface SaveBeneficiaryPersonalDocumentsUseCase {
    suspend fun addPersonalDocument(
        beneficiary: Beneficiary?,
        document: BeneficiaryDocument?
    )
}
