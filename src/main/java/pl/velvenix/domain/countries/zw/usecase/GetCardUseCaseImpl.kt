package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWBeneficiary
import item.repository.ItemDataSource

class GetCardUseCaseImpl(
    private val repository: ItemDataSource,
) : GetCardUseCase {

    override suspend fun invoke(code: String): ZWBeneficiary? {
        // The code is looked up as an ID number.
        return repository.getBeneficiaryByIdNumber(code)
    }
}
