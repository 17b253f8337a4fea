/*
 * Lists beneficiaries by returning the item repository's getBeneficiaries result unchanged, with
 * no filtering.
 */
package pl.velvenix.domain.countries.bf.usecase

import repository.ItemRepository

class GetAllCardsUseCaseImpl (
    private val repository: ItemRepository,
) : GetAllCardsUseCase {

    override suspend fun listAllCards() = repository.getBeneficiaries()
}
