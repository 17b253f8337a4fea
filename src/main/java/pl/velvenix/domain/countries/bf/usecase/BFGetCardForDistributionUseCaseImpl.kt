/*
 * Looks up a box by code and classifies it. An unknown code yields NotFound, and a box in the
 * FOR_DISTRIBUTION tab yields Success with the item.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFItem
import pl.velvenix.domain.countries.bf.types.BFBoxTab
import repository.BoxRepository

class BFGetCardForDistributionUseCaseImpl(val repository: BoxRepository) : GetCardForDistributionUseCase {

    override suspend fun getCardForDistribution(code: String): CardForDistributionResult {
        val existingCard = repository.findBoxByCode(code)
        return if (existingCard != null) {
            // Identity comparison is enough because enum constants are singletons. A box in any
            // other tab counts as AlreadyDistributed.
            if (existingCard.boxTab === BFBoxTab.FOR_DISTRIBUTION) {
                CardForDistributionResult.Success(existingCard)
            } else {
                CardForDistributionResult.AlreadyDistributed
            }
        } else {
            CardForDistributionResult.NotFound
        }
    }

    /**
     * Being sealed lets callers handle the three outcomes with an exhaustive when.
     */
    sealed class CardForDistributionResult {
        data class Success(val card: BFItem) : CardForDistributionResult()
        object AlreadyDistributed : CardForDistributionResult()
        object NotFound : CardForDistributionResult()
    }
}
