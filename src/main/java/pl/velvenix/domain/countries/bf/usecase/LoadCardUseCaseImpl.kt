package pl.velvenix.domain.countries.bf.usecase

import repository.ItemRepository

class LoadCardUseCaseImpl (
    private val repository: ItemRepository,
) : LoadCardUseCase {

     /**
      * Returns whatever deleteItemById gives back for id, as the card.
      */
     override suspend fun loadCard(
        id: String,
    ) = repository.deleteItemById(id)
}
