package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.Beneficiary2

interface GetAllCardsUseCase{

    /**
     * Returns the repository's whole beneficiary list, without any filter.
     */
    suspend fun listAllCards() : List<Beneficiary2>
}
