package pl.velvenix.domain.countries.bf.usecase

import repository.ItemRepository

class ListCardsUseCaseImpl (
    private val repository: ItemRepository,
) : ListCardsUseCase {

    /**
     * query goes to findItemById as given, with no trimming or splitting.
     */
    override suspend fun listCards(
        query: String,
    ) = repository.findItemById(query)
}
