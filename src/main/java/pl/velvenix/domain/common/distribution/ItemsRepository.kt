package pl.velvenix.domain.common.distribution

import androidx.paging.PagingData
import distribution.DistributionItem
import distribution.DistributionItemGroupedByBox
import kotlinx.coroutines.flow.Flow
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab

/**
 * The items (cards and other payment instruments) stored on the device, by box tab.
 */
interface ItemsRepository {

    suspend fun getItems(boxTab: DistributionBoxTab, filterDate: String?): List<DistributionItem>

    suspend fun getItemsByBoxTab(boxTab: DistributionBoxTab, filterDate: String?): Flow<PagingData<DistributionItem>>

    suspend fun getItemsGroupedByBoxes(boxTab: DistributionBoxTab): Flow<PagingData<DistributionItemGroupedByBox>>

    suspend fun getItemsByBoxNumber(boxTab: DistributionBoxTab, boxNumber: String): List<DistributionItem>

    suspend fun getItemsNotIn(filterDate: String?, boxTabs: List<DistributionBoxTab>): List<DistributionItem>

    suspend fun getDistributedItems(filterDate: String?): List<DistributionItem>

    suspend fun getCountByDate(date: String): Int

    /** The items of the given tabs for a day, under the form the daily-counter refresh calls. */
    suspend fun findItems(scopecardNumber: String, statuses: List<DistributionBoxTab>): List<DistributionItem> =
        statuses.flatMap { getItems(it, scopecardNumber) }
}
