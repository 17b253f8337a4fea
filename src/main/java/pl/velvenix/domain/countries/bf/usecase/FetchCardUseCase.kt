package pl.velvenix.domain.countries.bf.usecase

import beneficiary.Beneficiary

interface FetchCardUseCase{

    /**
     * The result is non-null, unlike findCard and loadCard.
     */
    suspend fun fetchCard(id: String): Beneficiary
}
