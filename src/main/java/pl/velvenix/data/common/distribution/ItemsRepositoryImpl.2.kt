package pl.velvenix.data.common.distribution

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import app.data.entities.ItemEntity
import mappers.toBoxTabEntity
import pl.velvenix.wfppit.data.network.toItem
import pl.velvenix.wfppit.data.network.toItemGroupedByBox
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.domain.common.distribution.types.Item
import pl.velvenix.domain.common.distribution.types.ItemGroupedByBox
import repositories.ItemsRepository

/**
 * [ItemsRepository] implementation backed by [BoxTabDao].
 */
class ItemsRepositoryImpl(
    private val itemDao: BoxTabDao
) : ItemsRepository {
    override suspend fun getItemsByBoxTab(boxTab: DistributionBoxTab, householdId: String): List<Item> {
        val boxTabEntity = boxTab.toBoxTabEntity()
        return itemDao.getItemsByBoxTab(boxTabEntity, householdId).map { it.toItem() }
    }

    /**
     * The Pager lambda runs again each time the current paging source is invalidated, so
     * itemDao.getItems must return a new source on every call. Pages hold 100 rows with no null
     * placeholders, and each loaded page is mapped to Item as it arrives.
     */
    override fun getItems(householdId: String): Flow<PagingData<Item>> =
        Pager(PagingConfig(pageSize = 100, enablePlaceholders = false)) { itemDao.getItems(householdId) }
            .flow
            .map { pagingData -> pagingData.map { it.toItem() } }

    /**
     * Unlike the other queries, this one takes no household filter and pages over all rows from
     * getAllByBoxId.
     */
    override fun getItemsGroupedByBoxes(): Flow<PagingData<ItemGroupedByBox>> =
        Pager(PagingConfig(pageSize = 100, enablePlaceholders = false)) { itemDao.getAllByBoxId() }
            .flow
            .map { pagingData -> pagingData.map { it.toItemGroupedByBox() } }

    /**
     * Always queries the DISTRIBUTED tab and returns the ItemEntity rows without mapping them to
     * Item.
     */
    override suspend fun getDistributedItems(householdId: String): List<ItemEntity> {
        val boxTabEntity = DistributionBoxTab.DISTRIBUTED.toBoxTabEntity()
        return itemDao.getDistributedItems(boxTabEntity, householdId)
    }

    override suspend fun getItemsNotIn(householdId: String, boxTabs: List<DistributionBoxTab>): List<Item> {
        val boxTabEntities = boxTabs.map { it.toBoxTabEntity() }
        return itemDao.getItemsNotIn(householdId, boxTabEntities).map { it.toItem() }
    }

    override suspend fun getItems(boxTab: DistributionBoxTab, householdId: String): List<Item> {
        val boxTabEntity = boxTab.toBoxTabEntity()
        return itemDao.getItems(boxTabEntity, householdId).map { it.toItem() }
    }
}
