package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFBeneficiaryData

interface FetchCardUseCase{

    /**
     * Null when no beneficiary has this ID number, as with findCard and loadCard.
     */
    suspend fun fetchCard(id: String): BFBeneficiaryData?
}
