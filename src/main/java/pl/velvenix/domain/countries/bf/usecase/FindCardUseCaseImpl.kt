package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.Beneficiary2
import repository.ItemRepository

class FindCardUseCaseImpl(
    private val repository: ItemRepository,
) : FindCardUseCase {

    override suspend fun findCard(name: String): Beneficiary2? {
        // Looks up by name only. A null from the repository is returned unchanged.
        return repository.getBeneficiaryByHouseholdId(name)

    }
}
