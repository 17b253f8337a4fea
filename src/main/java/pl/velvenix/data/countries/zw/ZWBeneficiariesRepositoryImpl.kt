/*
 * Keeps a local copy of ZW beneficiaries and their household memberships, reading and writing it
 * through beneficiaryDao, and pulls pages of beneficiaries from a remote API. createItem fetches
 * one page and returns it mapped to ZWBeneficiary, with its paging cursor, timestamp and removal
 * list, but stores nothing. Storing is done by deleteItems and saveItem, removal by id by
 * fetchItemsByIds, and clearing by getSyncStatus. Lookups by id or id number load every stored row
 * and scan it in memory.
 */
package pl.velvenix.data.countries.zw

import api.SendReceiveApi
import keys.toItemTypeModel
import app.data.entities.BeneficiaryEntity
import app.data.entities.BeneficiaryWithHouseholds
import app.data.entities.HouseholdMembershipEntity
import mappers.toZWBeneficiary
import app.zw.model.ZWBeneficiariesResponse
import app.zw.model.ZWBeneficiary
import app.zw.model.ZWHouseholdMembership
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.common.types.ItemType
import item.repository.ItemDataSource

class ZWBeneficiariesRepositoryImpl(
    val zwApi: SendReceiveApi,
    val beneficiaryDao: BeneficiaryDao
) : ItemDataSource {
    // Stores the given beneficiaries together with their household memberships.
    override suspend fun deleteItems(itemsToDelete: Set<ZWBeneficiary>) {
        // The real household id is not carried by ZWBeneficiary, so it is stored as null.
        val beneficiaryWithHouseholds = itemsToDelete.map {
            BeneficiaryWithHouseholds(
                BeneficiaryEntity(
                    it.id,
                    it.firstName,
                    it.lastName,
                    it.householdId,
                    it.householdName,
                    null,
                    it.idNumber,
                    it.idType
                ),
                it.householdMembership?.map {
                    // Each membership gets null as its third argument, and a null membership list
                    // becomes an empty one, so a beneficiary row is still written when it has no
                    // households.
                    HouseholdMembershipEntity(
                        it.householdId,
                        it.householdName,
                        null
                    )
                } ?: emptyList()
            )
        }

        // The whole batch goes to the DAO in one call; an empty set passes an empty list.
        beneficiaryDao.addBeneficiariesWithHouseholds(beneficiaryWithHouseholds)
    }

    override suspend fun getBeneficiaries(): List<ZWBeneficiary> {
        val list = beneficiaryDao.getAll()

        // Every stored row is converted with toZWBeneficiary, with no filtering.
        return list.map { it.toZWBeneficiary() }
    }

    override suspend fun getBeneficiariesByHouseholdId(householdId: String): List<ZWBeneficiary> {
        val item = beneficiaryDao.getHouseholdWithBeneficiaries(householdId)
        val beneficiaries = item?.beneficiaries

        // A missing household, or one with a null beneficiaries list, gives an empty list rather
        // than null.
        if (item != null && beneficiaries != null) {
            return beneficiaries.map {

                // Household fields come from the queried household, not from the beneficiary's own
                // row, so each result has exactly one membership entry, the queried household.
                ZWBeneficiary(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    householdId = item.householdMembership.householdId,
                    householdMembership = listOf(
                        ZWHouseholdMembership(
                            item.householdMembership.householdId,
                            item.householdMembership.householdName
                        )
                    ),
                    idType = it.idType,
                    idNumber = it.idNumber,
                    householdName = item.householdMembership.householdName
                )
            }
        }

        return emptyList()
    }

    override suspend fun getBeneficiaryByIdNumber(idNumber: String): ZWBeneficiary? {
        val list = beneficiaryDao.getAll()
        // Returns the first match in the order getAll gives, so with duplicate id numbers only one
        // is returned; null when none match.
        return list.firstOrNull { it.beneficiary.idNumber == idNumber }?.toZWBeneficiary()
    }

    override suspend fun getBeneficiaryById(beneficiaryId: String): ZWBeneficiary? {
        val list = beneficiaryDao.getAll()
        return list.firstOrNull { it.beneficiary.id == beneficiaryId }?.toZWBeneficiary()
    }

    override suspend fun fetchItemsByIds(ids: Set<String>) {
        // Each id is wrapped in BeneficiaryEntity.BeneficiaryId and the batch is passed as an
        // ArrayList; ids that are not stored are still passed on.
        beneficiaryDao.deleteBeneficiaries(ArrayList(ids.map { BeneficiaryEntity.BeneficiaryId(it) }))
    }

    override suspend fun getSyncStatus() {
        // Removes every stored beneficiary.
        beneficiaryDao.deleteAll()
    }

    override suspend fun createItem(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?
    ): ZWBeneficiariesResponse {
        // The paging arguments are forwarded unchanged; only itemType is converted to its model
        // form.
        val response = zwApi.getBeneficiaries(
            itemType.toItemTypeModel(),
            distributionSiteId,
            page,
            size,
            fromDate
        )

        // nextPage and toRemove are passed through as received, and the raw timestamp is wrapped
        // in a DateTime.
        return ZWBeneficiariesResponse(
            response.beneficiaries.map {
                ZWBeneficiary(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    householdId = it.householdId,
                    householdName = it.householdName,
                    idNumber = it.idNumber,
                    idType = it.idType,
                    householdMembership = it.householdMembership?.map {
                        ZWHouseholdMembership(
                            it.householdId,
                            it.householdName
                        )
                    }
                )
            },
            response.nextPage,
            DateTime(response.timestamp),
            response.toRemove
        )
    }

    override suspend fun saveItem(element: ZWBeneficiary) {
        // Only the beneficiary row is written. Household memberships are not passed, and the
        // real household id is null.
        beneficiaryDao.updateBeneficiary(
            BeneficiaryEntity(
                id = element.id,
                firstName = element.firstName,
                lastName = element.lastName,
                householdId = element.householdId,
                householdName = element.householdName,
                realHouseholdId = null,
                idNumber = element.idNumber,
                idType = element.idType
            )
        )
    }
}
