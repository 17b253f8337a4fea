/*
 * Fetches the beneficiary list straight from the item data source, with no filtering or
 * transformation of its own.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWBeneficiary
import item.repository.ItemDataSource

class GetAllCardsUseCaseImpl(
    private val repository: ItemDataSource,
) : GetAllCardsUseCase {

    override suspend fun invoke(): List<ZWBeneficiary> {
        return repository.getBeneficiaries()
    }
}
