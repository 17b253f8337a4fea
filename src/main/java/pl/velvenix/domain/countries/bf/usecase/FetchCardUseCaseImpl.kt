package pl.velvenix.domain.countries.bf.usecase

import repository.ItemRepository

class FetchCardUseCaseImpl (
    private val repository: ItemRepository,
) : FetchCardUseCase {

    /**
     * The beneficiary with this ID number, or null.
     */
    override suspend fun fetchCard(id: String)
    = repository.getBeneficiaryByIdNumber(id)
}
