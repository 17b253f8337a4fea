package pl.velvenix.domain.countries.bf.usecase

import repository.ItemRepository

class BFSaveBeneficiaryDocumentUseCaseImpl(
        val beneficiariesRepository: ItemRepository
) : SaveDistributionUseCase {
    override suspend fun saveDistribution(id: String, firstName: String, lastName: String) {
        // An unknown id changes nothing and reports nothing. Only the first and last names change,
        // and every other field keeps its stored value.
        beneficiariesRepository.fetchItemOrNull(id)
                ?.copy(firstName = firstName, lastName = lastName)
                ?.let { beneficiariesRepository.updateItem(it) }
    }
}
