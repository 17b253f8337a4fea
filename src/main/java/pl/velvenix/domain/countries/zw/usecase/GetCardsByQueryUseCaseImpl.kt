/*
 * Treats the query code as a household ID and returns the data source's beneficiaries for that
 * household unchanged.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWBeneficiary
import item.repository.ItemDataSource

class GetCardsByQueryUseCaseImpl(
    private val repository: ItemDataSource,
) : GetCardsByQueryUseCase {

    override suspend fun invoke(code: String): List<ZWBeneficiary> {
        return repository.getBeneficiariesByHouseholdId(code)
    }
}
