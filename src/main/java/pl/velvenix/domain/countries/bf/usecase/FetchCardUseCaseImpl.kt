package pl.velvenix.domain.countries.bf.usecase

import repository.ItemRepository

class FetchCardUseCaseImpl (
    private val repository: ItemRepository,
) : FetchCardUseCase {

    /**
     * The return type is inferred from fetchItem and must remain a Beneficiary.
     */
    override suspend fun fetchCard(id: String)
    = repository.fetchItem(id)
}
