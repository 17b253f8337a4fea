package pl.velvenix.domain.countries.bf.usecase

import repository.ItemRepository

class BFSaveBeneficiaryDocumentUseCaseImpl(
        val beneficiariesRepository: ItemRepository
) : SaveDistributionUseCase {
    override suspend fun saveDistribution(beneficiaryId: String, idNumber: String, idType: String) {
        // An unknown id changes nothing and reports nothing. Only the ID number and type change,
        // and every other field keeps its stored value.
        beneficiariesRepository.getBeneficiaryById(beneficiaryId)
                ?.copy(idNumber = idNumber, idType = idType)
                ?.let { beneficiariesRepository.updateItem(it) }
    }
}
