/*
 * Contract turning an id string into a CardForDistributionResult for distribution.
 */
package pl.velvenix.domain.countries.bf.usecase

interface GetCardForDistributionUseCase {

   suspend fun getCardForDistribution(
        id: String,
   ): BFGetCardForDistributionUseCaseImpl.CardForDistributionResult
}
