/*
 * Serves distribution items from itemDao as domain values: each query converts its
 * DistributionBoxTab with toBoxTabEntity, then maps every returned entity through
 * toDistributionItem. Some methods return complete lists from one suspend call; others return
 * Flows of PagingData from a Pager that loads pages of 20 only while collected. The DAO is the
 * only state, so calls need no particular order.
 */
package pl.velvenix.data.common.distribution

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mappers.toBoxTabEntity
import distribution.DistributionItem
import distribution.DistributionItemGroupedByBox
import pl.velvenix.database.dao.ItemDao
import pl.velvenix.domain.common.distribution.ItemsRepository
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.wfppit.data.network.toDistributionItem

open class ItemsRepositoryImpl(
    private val itemDao: ItemDao,
) : ItemsRepository {

    override suspend fun getItems(
        boxTab: DistributionBoxTab,
        filterDate: String?
    ): List<DistributionItem> {
        // filterDate goes to the DAO unchanged, null included, so what a null date selects is
        // decided by the query.
        return itemDao.getItems(boxTab.toBoxTabEntity(), filterDate).map { it.toDistributionItem() }
    }

    override suspend fun getItemsByBoxTab(
        boxTab: DistributionBoxTab,
        filterDate: String?
    ): Flow<PagingData<DistributionItem>> {
        // The lambda is the Pager's paging source factory; it runs again whenever the source is
        // invalidated, re-calling observeItems with the same captured tab and date.
        return Pager(PagingConfig(pageSize = 20)) {
            itemDao.observeItems(boxTab.toBoxTabEntity(), filterDate)
        }.flow
            .map { pagingData ->
                pagingData.map { it.toDistributionItem() }
            }
    }

    /**
     * This uses the same paging setup as getItemsByBoxTab but takes no date filter. Each row's count
     * becomes distributionItemsCount.
     */
    override suspend fun getItemsGroupedByBoxes(boxTab: DistributionBoxTab): Flow<PagingData<DistributionItemGroupedByBox>> {
        return Pager(PagingConfig(pageSize = 20)) {
            itemDao.observeBoxSummaries(boxTab.toBoxTabEntity())
        }.flow.map {
            it.map { itemsGroupedByBox ->
                DistributionItemGroupedByBox(
                    distributionItem = itemsGroupedByBox.itemEntity.toDistributionItem(),
                    distributionItemsCount = itemsGroupedByBox.itemsCount,
                )
            }
        }
    }

    override suspend fun getItemsByBoxNumber(
        boxTab: DistributionBoxTab,
        boxNumber: String
    ): List<DistributionItem> {
        // Loads the whole box in one list, without paging.
        return itemDao.getItemsByBox(boxTab.toBoxTabEntity(), boxNumber).map { it.toDistributionItem() }
    }

    override suspend fun getItemsNotIn(
        filterDate: String?,
        boxTabs: List<DistributionBoxTab>
    ): List<DistributionItem> {
        val boxTabEntities = boxTabs.map { it.toBoxTabEntity() }
        // Tabs are converted in input order and passed as a new ArrayList; duplicates are kept.
        return itemDao.getItemsExcludingBoxTabs(filterDate, ArrayList(boxTabEntities)).map { it.toDistributionItem() }
    }

    /**
     * Always queries the DISTRIBUTED tab.
     */
    override suspend fun getDistributedItems(filterDate: String?): List<DistributionItem> {
        // Delegates to getItems, so a null filterDate is handled exactly as it is there.
        return getItems(DistributionBoxTab.DISTRIBUTED, filterDate)
    }

    /**
     * Items distributed on the given date; a date without a row counts 0.
     */
    override suspend fun getCountByDate(date: String): Int {
        return itemDao.countItems(DistributionBoxTab.DISTRIBUTED.toBoxTabEntity(), date) ?: 0
    }
}
