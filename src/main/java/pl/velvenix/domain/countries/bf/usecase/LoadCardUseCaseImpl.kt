package pl.velvenix.domain.countries.bf.usecase

import repository.ItemRepository

class LoadCardUseCaseImpl (
    private val repository: ItemRepository,
) : LoadCardUseCase {

     /**
      * The beneficiary of the household with this name, or null.
      */
     override suspend fun loadCard(
        id: String,
    ) = repository.getBeneficiaryByHouseholdName(id)
}
