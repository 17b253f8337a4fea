package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWBeneficiary

interface GetCardUseCase {
    /**
     * Null when no beneficiary has this ID number.
     */
    suspend operator fun invoke(code: String): ZWBeneficiary?
}
