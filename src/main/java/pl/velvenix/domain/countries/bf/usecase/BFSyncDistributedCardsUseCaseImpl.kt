/*
 * Reads pending items from the stock repository's sync state, saves them as one batch under the
 * given type, then deletes that batch.
 */
package pl.velvenix.domain.countries.bf.usecase

import pl.velvenix.domain.common.types.ItemType
import repository.StockRepository

class BFSyncDistributedCardsUseCaseImpl(
    private val distributionRepository: StockRepository,
) : SyncDistributedCardsUseCase {

    override suspend fun syncDistributedCards(
        type: ItemType
    ) {
        val distributionsToSync = distributionRepository.getSyncState()

        if (distributionsToSync.isEmpty()) {
            return
        } else {
            distributionRepository.saveAllStocks(
                distributionsToSync,
                type
            )
            // Reached only after saving returns; exceptions propagate to the caller.
            distributionRepository.deleteStocks(distributionsToSync)
        }

    }

}
