package pl.velvenix.domain.countries.bf.usecase

import repository.ItemRepository

class ListCardsUseCaseImpl (
    private val repository: ItemRepository,
) : ListCardsUseCase {

    /**
     * query is the household id, passed as given, with no trimming or splitting.
     */
    override suspend fun listCards(
        query: String,
    ) = repository.getBeneficiariesByHouseholdId(query)
}
