package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWBeneficiary
import item.repository.ItemDataSource

class GetCardUseCaseImpl(
    private val repository: ItemDataSource,
) : GetCardUseCase {

    override suspend fun invoke(code: String): ZWBeneficiary {
        // The code is passed as the repository's `query` argument.
        return repository.findItem(query = code)
    }
}
