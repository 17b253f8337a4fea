/*
 * Appends a personal document, built from the given document's id type and number, to a
 * beneficiary and saves the updated copy through the repository.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.PersonalDocument

class SaveBeneficiaryPersonalDocumentsUseCaseImpl(
    private val beneficiariesRepository: BeneficiariesRepository
) : SaveBeneficiaryPersonalDocumentsUseCase {
    override suspend fun addPersonalDocument(
        beneficiary: Beneficiary?,
        document: BeneficiaryDocument?
    ) {
        // A null document or beneficiary makes this do nothing. Otherwise the document is appended
        // even if an equal one is already listed, and a copy is saved.
        document?.let { document ->
            beneficiary?.let { beneficiary ->
                val documents = beneficiary.personalDocuments.toMutableList()
                documents.add(PersonalDocument(document.idType, document.idNumber))
                val updatedDocuments = beneficiary.copy(personalDocuments = documents.toList())
                beneficiariesRepository.saveBeneficiary(updatedDocuments)
            }
        }
    }
}
