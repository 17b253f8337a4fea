/*
 * Serves ZW items to callers as a DistributionSource by combining a remote API with the local item
 * table. createDistribution fetches one page from the API and converts its network enums to domain
 * enums. fetchDistributions saves domain items as entities, and findDistribution reads one item
 * back the opposite way. The remaining methods clear, update or delete stored rows. The two
 * injected dependencies are the only state.
 */
package pl.velvenix.data.countries.zw

import api.SendReceiveApi
import app.data.entities.ItemEntity
import app.zw.model.ZWItemsResponse
import app.zw.model.ZWItem
import item.repository.DistributionSource
import keys.toItemTypeModel
import mappers.toItemSubTypeEntity
import org.joda.time.DateTime
import pl.velvenix.database.dao.ItemDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.countries.zw.types.ZWBoxTab
import pl.velvenix.domain.countries.zw.types.ZWItemPhase
import pl.velvenix.network.countries.zw.types.ZWBoxTabModel
import pl.velvenix.network.countries.zw.types.ZWItemPhaseModel

class ZWItemsRepositoryImpl(private val zwApi: SendReceiveApi, private val itemDao: ItemDao) : DistributionSource {

    /**
     * Deletes every stored item through the DAO and makes no network call.
     */
    override suspend fun syncDistributions() {
        itemDao.deleteAll()
    }

    override suspend fun createDistribution(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?
    ): ZWItemsResponse {
        // Passes the paging and filter arguments through unchanged, so a null page or fromDate
        // reaches the API as null.
        val response = zwApi.getItems(
            type = itemType.toItemTypeModel(),
            distributionSiteId = distributionSiteId,
            page = page,
            size = size,
            fromDate = fromDate
        )
        // Maps each network item to exactly one ZWItem. A boxTab or phase that is null, or that
        // resolves to neither listed constant, falls to the else branch and throws
        // IllegalArgumentException. One bad item therefore fails the whole page and returns no
        // partial result.
        val items = response.items.map { zwItemModel ->
            ZWItem(
                id = zwItemModel.id,
                boxTab = when (zwItemModel.boxTab?.getEnumOrNull()) {
                    ZWBoxTabModel.FOR_DISTRIBUTION -> ZWBoxTab.FOR_DISTRIBUTION
                    ZWBoxTabModel.DISTRIBUTED -> ZWBoxTab.DISTRIBUTED
                    else -> throw IllegalArgumentException("`${zwItemModel.boxTab?.unwrap()}` ZWBoxTabModel value not supported!")
                },
                barcode = zwItemModel.barcode,
                scopecardNumber = zwItemModel.scopecardNumber,
                boxNumber = zwItemModel.boxNumber,
                householdId = zwItemModel.householdId,
                lastActionDate = zwItemModel.lastActionDate,
                phase = when (zwItemModel.phase?.getEnumOrNull()) {
                    ZWItemPhaseModel.ACTIVE -> ZWItemPhase.ACTIVE
                    ZWItemPhaseModel.REPLACED -> ZWItemPhase.REPLACED
                    else -> throw IllegalArgumentException("`${zwItemModel.phase?.unwrap()}` ZWItemPhaseModel value not supported!")
                }
            )
        }

        // Only the timestamp is converted, by wrapping it in a Joda DateTime; nextPage and
        // toRemove are copied over as received.
        return ZWItemsResponse(
            items = items,
            nextPage = response.nextPage,
            timestamp = DateTime(response.timestamp),
            toRemove = response.toRemove
        )
    }

    /**
     * Stores the enum constant's name as text, so DISTRIBUTED is written as "DISTRIBUTED". It goes
     * with the given date string onto the row the DAO matches by the id argument.
     */
    override suspend fun saveDistributionBox(id: String, box: DistributionBoxTab, date: String) {
        itemDao.updateBoxTabByBarcode(id, box.name, date)
    }

    override suspend fun deleteDistributions(ids: Set<String>) {
        // Wraps each id in ItemEntity.ItemId and copies the results into an ArrayList for the DAO;
        // an empty set yields an empty list.
        itemDao.deleteItems(ArrayList(ids.map(ItemEntity::ItemId)))
    }

    /**
     * Returns null when the DAO has no active item for the id. Otherwise it maps the entity enums
     * back to domain enums, and both when expressions cover every constant, so no else branch is
     * needed.
     */
    override suspend fun findDistribution(id: String): ZWItem? =
        itemDao.getActiveItem(id)?.run {
            ZWItem(
                id = this.id,
                boxTab = when (boxTab) {
                    BoxTabEntity.FOR_DISTRIBUTION -> ZWBoxTab.FOR_DISTRIBUTION
                    BoxTabEntity.DISTRIBUTED -> ZWBoxTab.DISTRIBUTED
                },
                barcode = barcode,
                scopecardNumber = scopecardNumber,
                boxNumber = boxNumber,
                householdId = this.householdId,
                lastActionDate = lastActionDate,
                phase = when (phase) {
                    ItemPhaseEntity.ACTIVE -> ZWItemPhase.ACTIVE
                    ItemPhaseEntity.REPLACED -> ZWItemPhase.REPLACED
                }
            )
        }

    /**
     * Converts every domain item to an entity and inserts them in one DAO call. Each entity gets
     * subType SCOPECARD whatever the item's own data.
     */
    override suspend fun fetchDistributions(distributions: Set<ZWItem>) {
        itemDao.insertItems(ArrayList(
            distributions.map { zwItem ->
                ItemEntity(
                    id = zwItem.id,
                    boxTab = when (zwItem.boxTab) {
                        ZWBoxTab.FOR_DISTRIBUTION -> BoxTabEntity.FOR_DISTRIBUTION
                        ZWBoxTab.DISTRIBUTED -> BoxTabEntity.DISTRIBUTED
                    },
                    barcode = zwItem.barcode,
                    scopecardNumber = zwItem.scopecardNumber,
                    boxNumber = zwItem.boxNumber,
                    subType = ItemSubType.SCOPECARD.toItemSubTypeEntity(),
                    householdId = zwItem.householdId,
                    lastActionDate = zwItem.lastActionDate,
                    phase = when (zwItem.phase) {
                        ZWItemPhase.ACTIVE -> ItemPhaseEntity.ACTIVE
                        ZWItemPhase.REPLACED -> ItemPhaseEntity.REPLACED
                    }
                )
            }
        ))
    }
}
