/*
 * Contract returning every beneficiary that matches a query string.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFBeneficiaryData

interface ListCardsUseCase{

   suspend fun listCards(query: String) : List<BFBeneficiaryData>
}
