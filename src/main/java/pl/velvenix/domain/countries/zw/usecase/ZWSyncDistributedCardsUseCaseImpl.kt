/*
 * Reads the cached list from the item list source, then saves it and passes it to loadItemList, in
 * that order.
 */
package pl.velvenix.domain.countries.zw.usecase

import item.repository.ItemListSource

class ZWSyncDistributedCardsUseCaseImpl(
    private val distributionRepository: ItemListSource,
) : SyncDistributedCardsUseCase {
    override suspend fun invoke() {
        val distributionList = distributionRepository.loadCachedList()
        // An empty cache makes neither the save call nor the load call.
        if (distributionList.isNotEmpty()) {
            distributionRepository.saveItemList(distributionList)
            distributionRepository.loadItemList(distributionList)
        }
    }
}
