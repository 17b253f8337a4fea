/*
 * Contract for listing every beneficiary record as one list.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFBeneficiaryData

interface GetAllCardsUseCase{

    suspend fun listAllCards() : List<BFBeneficiaryData>
}
