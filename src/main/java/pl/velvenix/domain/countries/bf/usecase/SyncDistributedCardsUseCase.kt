/*
 * Contract that syncs pending distributed items for one item type.
 */
package pl.velvenix.domain.countries.bf.usecase

import pl.velvenix.domain.common.types.ItemType

interface SyncDistributedCardsUseCase {

    suspend fun syncDistributedCards(type: ItemType)
}
