/*
 * Connects the BF remote API and the local item table, translating box tab and phase values
 * between their network, domain and database enum forms. createDistributionItem is the only remote
 * call: it forwards a request and maps the returned items into BFItem objects. The other methods
 * work only on ItemDao: they clear, insert, update, delete and look up rows. getSettings empties
 * the table and filterBySubType inserts rows, so call order decides what findBoxByCode can return.
 */
package pl.velvenix.data.countries.bf

import api.BFApi
import mappers.toItemSubTypeEntity
import app.data.entities.ItemEntity
import app.beneficiary.BFItem
import app.beneficiary.BFItemsResponse
import keys.toItemTypeModel
import org.joda.time.DateTime
import pl.velvenix.database.dao.ItemDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.countries.bf.types.BFBoxTab
import pl.velvenix.domain.countries.bf.types.BFItemPhase
import pl.velvenix.network.countries.bf.types.BFBoxTabModel
import pl.velvenix.network.countries.bf.types.BFItemPhaseModel
import repository.BoxRepository

class BFItemsRepositoryImpl(private val bfApi: BFApi, private val itemDao: ItemDao) : BoxRepository {
    /**
     * Deletes every stored item row and fetches nothing.
     */
    override suspend fun getSettings() {
        itemDao.deleteAll()
    }

    override suspend fun createDistributionItem(itemType: ItemType, scopecardNumber: String?, boxNumber: String?, quantity: Int, time: DateTime?): BFItemsResponse {
        // Only the item type is converted to its network model before the call. In the response,
        // nextPage and toRemove pass through unchanged and timestamp is wrapped in a DateTime.
        val remote = bfApi.createDistributionItem(itemType.toItemTypeModel(), scopecardNumber, boxNumber, quantity,
                time)
        return BFItemsResponse(remote.items.map {
            // A missing boxTab, or a value getEnumOrNull cannot resolve, falls into else and
            // throws. One such item makes the whole call fail.
            BFItem(it.id, when (it.boxTab?.getEnumOrNull()) {
                BFBoxTabModel.FOR_DISTRIBUTION -> BFBoxTab.FOR_DISTRIBUTION
                BFBoxTabModel.DISTRIBUTED -> BFBoxTab.DISTRIBUTED
                else -> throw IllegalArgumentException("`${it.boxTab?.unwrap()}` BFBoxTabModel value not supported!")
            }, it.barcode, it.scopecardNumber, it.boxNumber, it.householdId, it.lastActionDate, when (it.phase?.getEnumOrNull()) {
                // Phase follows the same rule: a null or unknown phase throws instead of being
                // skipped.
                BFItemPhaseModel.ACTIVE -> BFItemPhase.ACTIVE
                BFItemPhaseModel.REPLACED -> BFItemPhase.REPLACED
                else -> throw IllegalArgumentException("`${it.phase?.unwrap()}` BFItemPhaseModel value not supported!")
            })
        }, remote.nextPage, DateTime(remote.timestamp), remote.toRemove)
    }

    override suspend fun assignBox(householdId: String, tab: DistributionBoxTab, boxNumber: String) {
        // The tab is passed as its enum constant name, so renaming a DistributionBoxTab constant
        // changes the text written.
        itemDao.updateBoxTabByBarcode(householdId, tab.name, boxNumber)

    }

    override suspend fun removeBoxes(boxes: Set<String>) {
        // Each string is wrapped as an ItemEntity.ItemId. An empty set gives the DAO an empty
        // list.
        itemDao.deleteItems(ArrayList(boxes.map { ItemEntity.ItemId(it) }))
    }

    override suspend fun findBoxByCode(householdId: String): BFItem? {
        // Returns null when the DAO has no active row for this household id.
        return itemDao.getActiveItem(householdId)?.let {
            BFItem(
                    id = it.id,
                    boxTab = when (it.boxTab) {
                        // The when has no else branch, so a new BoxTabEntity constant is a compile
                        // error until it is mapped here.
                        BoxTabEntity.FOR_DISTRIBUTION -> BFBoxTab.FOR_DISTRIBUTION
                        BoxTabEntity.DISTRIBUTED -> BFBoxTab.DISTRIBUTED
                    },
                    barcode = it.barcode,
                    scopecardNumber = it.scopecardNumber,
                    boxNumber = it.boxNumber,
                    householdId = it.householdId,
                    lastActionDate = it.lastActionDate,
                    phase = when (it.phase) {
                        ItemPhaseEntity.ACTIVE -> BFItemPhase.ACTIVE
                        ItemPhaseEntity.REPLACED -> BFItemPhase.REPLACED
                    }
            )
        }
    }

    override suspend fun filterBySubType(list: Set<BFItem>, itemSubType: ItemSubType) {
        // Every item in the set is stored with the same subtype, taken from itemSubType.
        itemDao.insertItems(ArrayList(list.map { it ->
            ItemEntity(id = it.id,
                    boxTab = when (it.boxTab) {
                        BFBoxTab.FOR_DISTRIBUTION -> BoxTabEntity.FOR_DISTRIBUTION
                        BFBoxTab.DISTRIBUTED -> BoxTabEntity.DISTRIBUTED
                    },
                    barcode = it.barcode, scopecardNumber = it.scopecardNumber, boxNumber = it.boxNumber, subType = itemSubType.toItemSubTypeEntity(), householdId = it.householdId, lastActionDate = it.lastActionDate,
                    phase = when (it.phase) {
                        BFItemPhase.ACTIVE -> ItemPhaseEntity.ACTIVE
                        BFItemPhase.REPLACED -> ItemPhaseEntity.REPLACED
                    })
        }
        ))
    }
}
