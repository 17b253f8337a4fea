/*
 * Answers findCard by passing the name straight to the item repository's household-id lookup,
 * returning its result unchanged.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFBeneficiaryData
import repository.ItemRepository

class FindCardUseCaseImpl(
    private val repository: ItemRepository,
) : FindCardUseCase {

    override suspend fun findCard(name: String): BFBeneficiaryData? {
        return repository.getBeneficiaryByHouseholdId(name)

    }
}
