package pl.velvenix.data.common.distribution

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapping.toQueryParameter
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
    ): Flow<PagingData<DistributionItem>> {
        // The factory runs again whenever the source is invalidated, so the DAO call must stay
        // inside the lambda. A PagingSource instance cannot be reused.
        return Pager(PagingConfig(pageSize = 20)) {
            itemDao.getItemsByBoxTab(boxTab.toQueryParameter(), filterDate)
        }.flow
            .map { pagingData ->
                pagingData.map { it.toDistributionItem() }
            }
    }

    /**
     * This uses the same paging setup as getItems but takes no date filter. Each row's count
     * becomes distributionItemsCount.
     */
    override suspend fun getItemsGroupedByBoxes(boxTab: DistributionBoxTab): Flow<PagingData<DistributionItemGroupedByBox>> {
        return Pager(PagingConfig(pageSize = 20)) {
            itemDao.getItemsGroupedByBoxes(boxTab.toQueryParameter())
        }.flow.map {
            it.map { itemsGroupedByBox ->
                DistributionItemGroupedByBox(
                    distributionItem = itemsGroupedByBox.itemEntity.toDistributionItem(),
                    distributionItemsCount = itemsGroupedByBox.itemsCount,
                )
            }
        }
    }

    override suspend fun getItemsByBoxTab(
        boxTab: DistributionBoxTab,
        filterDate: String?
    ): Flow<PagingData<DistributionItem>> {
        return getItems(boxTab, filterDate)
    }

    override suspend fun getItemsNotIn(
        filterDate: String?,
        ids: List<Long>
    ): Flow<PagingData<DistributionItem>> {
        // The DAO already returns a paged Flow, so no Pager is built here and only the entities
        // are mapped.
        return itemDao.getItemsNotIn(filterDate, ids).map { pagingData ->
            pagingData.map { it.toDistributionItem() }
        }
    }
}
