/*
 * Keeps beneficiary records in step between a remote API and a local DAO, converting between API
 * responses, database entities and BFBeneficiaryData. Network pages are fetched and returned
 * without being stored, so a caller must write them back through removeItems or updateItem. Stored
 * rows are turned into BFBeneficiaryData by toBeneficiaryP, or, in the household query, built by
 * hand from one shared membership. Most single-item lookups load every stored row through getAll
 * and return the first match in memory.
 */
package pl.velvenix.data.countries.bf

import api.BFApi
import app.data.entities.BeneficiaryEntity
import app.data.entities.BeneficiaryWithHouseholds
import app.data.entities.HouseholdMembershipEntity
import mappers.toBeneficiaryP
import app.beneficiary.BFBeneficiariesPage
import app.beneficiary.BFBeneficiaryData
import app.beneficiary.BFHouseholdMembershipData
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.common.types.ItemType
import repository.ItemRepository
import keys.toItemTypeModel

class BFBeneficiariesRepositoryImpl(
  private val bfApi: BFApi,
  private val beneficiaryDao: BeneficiaryDao
  ) : ItemRepository {



  /**
   * Builds one entity with its membership entities for each item and writes the whole batch
   * through a single add call. A null membership list becomes an empty list, so the beneficiary
   * row is still written.
   */
  override suspend fun removeItems(items: Set<BFBeneficiaryData>) {
    val beneficiaryEntities = items.map { item ->
        BeneficiaryWithHouseholds(
            BeneficiaryEntity(item.id,
                item.firstName,
                item.lastName,
                item.householdId,
                item.householdName,
                item.realHouseholdId,
                item.idNumber,
                item.idType),

            item.householdMembership?.map {
                    membership ->
                    HouseholdMembershipEntity(
                        membership.householdId,
                        membership.householdName,
                        membership.realHouseholdId
                    )
                  } ?: emptyList()
      )
    }
    beneficiaryDao.addBeneficiariesWithHouseholds(beneficiaryEntities)
  }


    /**
     * Converts every stored row with toBeneficiaryP and keeps the order the DAO returns.
     */
    override suspend fun getBeneficiaries(): List<BFBeneficiaryData> {
      return beneficiaryDao.getAll().map {
            it.toBeneficiaryP()
      }
    }


  /**
   * Returns an empty list when the DAO finds no household or the household has no beneficiaries.
   * Each result gets the household's one membership instead of its own stored ones, so a household
   * with 3 beneficiaries yields 3 items sharing the same one-entry list. The
   * IllegalArgumentException for a null realHouseholdId can only be thrown when there is at least
   * one beneficiary, because the check runs inside map.
   */
  override suspend fun getBeneficiariesByHouseholdId(householdId: String): List<BFBeneficiaryData> {
    val householdWithBeneficiaries = beneficiaryDao.getHouseholdWithBeneficiaries(householdId) ?: return emptyList()
    val membership = householdWithBeneficiaries.householdMembership
    return householdWithBeneficiaries.beneficiaries?.map { beneficiaryEntity ->
        BFBeneficiaryData(
            beneficiaryEntity.id,
            beneficiaryEntity.firstName,
            beneficiaryEntity.lastName,
            householdId = membership.householdId,
            householdName = membership.householdName,
            realHouseholdId = membership.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null"),
            idNumber = beneficiaryEntity.idNumber,
            idType = beneficiaryEntity.idType,
            householdMembership = listOf(
                BFHouseholdMembershipData(
                    membership.householdId,
                    membership.householdName,
                    membership.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null")
                )
            )
        )
    } ?: emptyList()
  }




    /**
     * Scans all stored rows and returns the first one whose idNumber matches, or null if none
     * does.
     */
    override suspend fun getBeneficiaryByIdNumber(idNumber: String): BFBeneficiaryData? {
      return beneficiaryDao.getAll().find { it.beneficiary.idNumber == idNumber }
          ?.toBeneficiaryP()
    }

  /**
   * Scans all stored rows for an exact id match and returns null when nothing matches.
   */
  override suspend fun getBeneficiaryById(id: String): BFBeneficiaryData? {
    return beneficiaryDao.getAll().find { it.beneficiary.id == id }
        ?.toBeneficiaryP()
  }


  /**
   * Wraps each id in BeneficiaryId and deletes the matching rows in one DAO call. An empty set
   * passes an empty list.
   */
  override suspend fun countItems(ids: Set<String>) {
    val beneficiaryEntities = ids.map { BeneficiaryEntity.BeneficiaryId(it) }
    beneficiaryDao.deleteBeneficiaries(ArrayList(beneficiaryEntities))
  }



  /**
   * Clears every stored beneficiary.
   */
  override suspend fun loadSummary() {
      beneficiaryDao.deleteAll()
      }



  /**
   * Converts the type with toItemTypeModel and maps each beneficiary and its optional memberships
   * one to one. nextPage and toRemove are passed through unchanged, and the raw timestamp is
   * wrapped in a DateTime.
   */
  override suspend fun getBeneficiariesFromNetwork(
    type: ItemType,
    idNumber: String,
    idType: String?,
    pageSize: Int,
    since: DateTime?
  ): BFBeneficiariesPage {
    val response = bfApi.fetchBeneficiaries(
      type.toItemTypeModel(),
      idNumber,
      idType,
      pageSize,
      since
    )
    return BFBeneficiariesPage(
        response.beneficiaries.map { beneficiary ->
            BFBeneficiaryData(
                beneficiary.id,
                beneficiary.firstName,
                beneficiary.lastName,
                beneficiary.householdId,
                beneficiary.householdName,
                beneficiary.realHouseholdId,
                beneficiary.idNumber,
                beneficiary.idType,
                beneficiary.householdMembership?.map { membership ->
                    BFHouseholdMembershipData(
                        membership.householdId,
                        membership.householdName,
                        membership.realHouseholdId
                    )
                }
            )
        },
        response.nextPage,
      timestamp = DateTime(response.timestamp),
        response.toRemove
    )
  }



  /**
   * Sends only the beneficiary fields; no membership data reaches the DAO here.
   */
  override suspend fun updateItem(item: BFBeneficiaryData) {
    beneficiaryDao.updateBeneficiary(
        BeneficiaryEntity(item.id,
            item.firstName,
            item.lastName,
            item.householdId,
            item.householdName,
            item.realHouseholdId,
            item.idNumber,
            item.idType)
    )
  }



    /**
     * Several beneficiaries can share a realHouseholdId, and only the first in DAO order is
     * returned.
     */
    override suspend fun getBeneficiaryByHouseholdId(realHouseholdId: String): BFBeneficiaryData? {
      return beneficiaryDao.getAll()
          .find { it.beneficiary.realHouseholdId == realHouseholdId }?.toBeneficiaryP()
    }

    /**
     * Matches on the exact household name and returns only the first row that shares it.
     */
    override suspend fun getBeneficiaryByHouseholdName(householdName: String): BFBeneficiaryData? {
      return beneficiaryDao.getAll()
          .find { it.beneficiary.householdName == householdName }?.toBeneficiaryP()
    }


}
