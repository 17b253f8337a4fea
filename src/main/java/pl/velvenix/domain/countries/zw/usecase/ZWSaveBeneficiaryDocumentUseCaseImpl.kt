package pl.velvenix.domain.countries.zw.usecase

import item.repository.ItemDataSource

class ZWSaveBeneficiaryDocumentUseCaseImpl(
    private val beneficiariesRepository: ItemDataSource
) : SaveBeneficiaryDocumentUseCase {

    override suspend fun update(
        id: String,
        idNumber: String,
        householdMembership: String
    ) {
        // An unknown id is silently ignored: nothing is saved and the caller gets no signal.
        val beneficiary = beneficiariesRepository.findItemDetails(id) ?: return

        val updated = beneficiary.copy(
            idNumber = idNumber,
            householdMembership = householdMembership
        )

        beneficiariesRepository.saveItem(updated)
    }
}
