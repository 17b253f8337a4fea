/*
 * Looks up an item by barcode and turns the outcome into a CardResult, so callers can tell an item
 * that is ready for distribution from one that is missing or sitting in another tab.
 */
package pl.velvenix.domain.countries.zw.usecase

import item.repository.DistributionSource
import app.zw.model.ZWItem
import pl.velvenix.domain.countries.zw.types.ZWBoxTab

class ZWGetCardForDistributionUseCaseImpl(
    private val repository: DistributionSource
) : GetCardForDistributionUseCase {

    override suspend fun invoke(barcode: String): CardResult {
        val card = repository.findDistribution(barcode)
        return if (card != null) {
            // Only FOR_DISTRIBUTION yields Success; every other tab value falls through to
            // WrongTab.
            when (card.boxTab) {
                ZWBoxTab.FOR_DISTRIBUTION -> CardResult.Success(card)
                else -> {
                    CardResult.WrongTab
                }

            }
        } else {
            CardResult.NotFound
        }
    }

    /**
     * The result is sealed, so a `when` over it must cover all three outcomes.
     */
    sealed class CardResult {
        data class Success(val card: ZWItem) : CardResult()

        object NotFound : CardResult()

        // The card exists but is not in the for-distribution tab.
        object WrongTab : CardResult()
    }
}
