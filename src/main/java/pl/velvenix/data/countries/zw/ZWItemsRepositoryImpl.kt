package pl.velvenix.data.countries.zw

import api.SendReceiveApi
import app.data.entities.ItemEntity
import app.zw.model.ItemsResponse
import app.zw.model.ZWItem
import item.repository.DistributionSource
import keys.toItemTypeModel
import mappers.toItemSubTypeEntity
import org.joda.time.DateTime
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.countries.zw.types.ZWBoxTab
import pl.velvenix.domain.countries.zw.types.ZWItemPhase
import pl.velvenix.network.countries.zw.types.ZWBoxTabModel
import pl.velvenix.network.countries.zw.types.ZWItemPhaseModel

class ZWItemsRepositoryImpl(private val zwApi: SendReceiveApi, private val itemDao: BoxTabDao) : DistributionSource {

    override suspend fun syncDistributions() {
        // Removes every stored item, whatever its box tab or phase.
        itemDao.deleteAll()
    }

    override suspend fun getItemsFromNetwork(
        itemType: ItemType,
        dateInsert: String,
        validateBeforeInsert: String,
        page: Int,
        timestamp: DateTime
    ): ItemsResponse {
        val response = zwApi.getItems(
            itemType = itemType.toItemTypeModel(),
            dateInsert = dateInsert,
            validateBeforeInsert = validateBeforeInsert,
            page = page,
            timestamp = timestamp
        )
        // One unsupported or missing boxTab or phase throws IllegalArgumentException and fails the
        // whole page, so no partial item list is returned.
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
                dateInsert = zwItemModel.dateInsert,
                phase = when (zwItemModel.phase?.getEnumOrNull()) {
                    ZWItemPhaseModel.ACTIVE -> ZWItemPhase.ACTIVE
                    ZWItemPhaseModel.REPLACED -> ZWItemPhase.REPLACED
                    else -> throw IllegalArgumentException("`${zwItemModel.phase?.unwrap()}` ZWItemPhaseModel value not supported!")
                }
            )
        }

        // The server timestamp is wrapped in a DateTime; nextPage and toRemove pass through
        // unchanged.
        return ItemsResponse(
            items = items,
            nextPage = response.nextPage,
            timestamp = DateTime(response.timestamp),
            toRemove = response.toRemove
        )
    }

    override suspend fun saveDistributionBox(barcode: String, boxTab: DistributionBoxTab, boxNumber: String) {
        // The tab is passed by enum name, so renaming a DistributionBoxTab constant changes the
        // value written.
        itemDao.updateBoxTab(barcode, boxTab.name, boxNumber)
    }

    override suspend fun deleteDistributions(ids: Set<String>) {
        // Each raw id is wrapped in ItemEntity.ItemId before deletion; an empty set becomes an
        // empty list.
        itemDao.deleteByIds(ids.map(ItemEntity::ItemId))
    }

    /**
     * Null when the DAO finds no active item for the household.
     */
    override suspend fun getActiveItemByHouseholdId(householdId: String): ZWItem? =
        itemDao.getActiveItemByHouseholdId(householdId)?.run {
            // Mirrors fetchDistributions: the stored lastActionDate comes back as dateInsert.
            ZWItem(
                id = itemId,
                boxTab = when (boxTab) {
                    BoxTabEntity.FOR_DISTRIBUTION -> ZWBoxTab.FOR_DISTRIBUTION
                    BoxTabEntity.DISTRIBUTED -> ZWBoxTab.DISTRIBUTED
                },
                barcode = barcode,
                scopecardNumber = scopecardNumber,
                boxNumber = boxNumber,
                householdId = this.householdId,
                dateInsert = lastActionDate,
                phase = when (phase) {
                    ItemPhaseEntity.ACTIVE -> ZWItemPhase.ACTIVE
                    ItemPhaseEntity.REPLACED -> ZWItemPhase.REPLACED
                }
            )
        }

    override suspend fun fetchDistributions(distributions: Set<ZWItem>) {
        itemDao.insertAll(
            distributions.map { zwItem ->
                ItemEntity(
                    itemId = zwItem.id,
                    boxTab = when (zwItem.boxTab) {
                        ZWBoxTab.FOR_DISTRIBUTION -> BoxTabEntity.FOR_DISTRIBUTION
                        ZWBoxTab.DISTRIBUTED -> BoxTabEntity.DISTRIBUTED
                    },
                    barcode = zwItem.barcode,
                    scopecardNumber = zwItem.scopecardNumber,
                    boxNumber = zwItem.boxNumber,
                    itemSubType = ItemSubType.SCOPECARD.toItemSubTypeEntity(),
                    householdId = zwItem.householdId,
                    lastActionDate = zwItem.dateInsert,
                    phase = when (zwItem.phase) {
                        ZWItemPhase.ACTIVE -> ItemPhaseEntity.ACTIVE
                        ZWItemPhase.REPLACED -> ItemPhaseEntity.REPLACED
                    }
                )
            }
        )
    }
}
