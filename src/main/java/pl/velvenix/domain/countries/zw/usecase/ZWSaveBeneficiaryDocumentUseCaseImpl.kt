/*
 * Writes a document number and document type onto the beneficiary stored under distributionId, and
 * saves the changed copy back to the same source.
 */
package pl.velvenix.domain.countries.zw.usecase

import item.repository.ItemDataSource

class ZWSaveBeneficiaryDocumentUseCaseImpl(
    private val beneficiariesRepository: ItemDataSource
) : UpdateDistributionUseCase {

    override suspend fun update(
        distributionId: String,
        documentId: String,
        documentType: String?
    ) {
        // An unknown id ends the call quietly, with nothing saved.
        val beneficiary = beneficiariesRepository.getBeneficiaryById(distributionId) ?: return

        // All other fields keep their values, and a null documentType is stored as null.
        val updated = beneficiary.copy(
            idNumber = documentId,
            idType = documentType
        )

        beneficiariesRepository.saveItem(updated)
    }
}
