package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWBeneficiary

interface GetCardUseCase {
    /**
     * The result is not nullable, unlike the list-returning query use case.
     */
    suspend operator fun invoke(code: String): ZWBeneficiary
}
