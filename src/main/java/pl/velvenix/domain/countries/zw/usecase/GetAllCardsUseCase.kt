/*
 * Declares an invokable suspending use case that returns a list of beneficiaries.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWBeneficiary

interface GetAllCardsUseCase {
    suspend operator fun invoke(): List<ZWBeneficiary>
}
