package pl.velvenix.domain.countries.bf.usecase

import beneficiary.Beneficiary
import repository.ItemRepository

class FindCardUseCaseImpl(
    private val repository: ItemRepository,
) : FindCardUseCase {

    override suspend fun findCard(name: String): Beneficiary? {
        // Looks up by name only. A null from the repository is returned unchanged.
        return repository.findItemByName(name)

    }
}
