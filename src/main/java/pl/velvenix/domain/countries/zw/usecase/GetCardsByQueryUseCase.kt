/*
 * Declares an invokable suspending lookup of beneficiaries by a code string.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWBeneficiary

interface GetCardsByQueryUseCase {
    suspend operator fun invoke(code: String): List<ZWBeneficiary>
}
