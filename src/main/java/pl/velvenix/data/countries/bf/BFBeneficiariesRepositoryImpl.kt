package pl.velvenix.data.countries.bf

import api.BFApi
import app.data.entities.BeneficiaryEntity
import app.data.entities.BeneficiaryWithHouseholds
import app.data.entities.HouseholdMembershipEntity
import mappers.toBeneficiaryP
import models.BeneficiariesResponse
import models.BeneficiaryP
import models.HouseholdMembership
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.common.types.ItemType
import repositories.BeneficiariesRepository
import keys.toItemTypeModel

class BFBeneficiariesRepositoryImpl(
  private val bfApi: BFApi,
  private val beneficiaryDao: BeneficiaryDao
  ) : BeneficiariesRepository {



  override suspend fun removeItems(items: Set<BeneficiaryP>) {
    // A null householdMembership is stored as an empty membership list, so reading it back never
    // yields null.
    val beneficiaryEntities = items.map { item ->
        BeneficiaryWithHouseholds(
            BeneficiaryEntity(item.beneficiaryId,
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
    beneficiaryDao.insertBeneficiaries(beneficiaryEntities)
  }


    override suspend fun getBeneficiaries(): List<BeneficiaryP> {
      return beneficiaryDao.getAllBeneficiaries().map {
            it.toBeneficiaryP()
      }
    }


  override suspend fun getBeneficiariesByHouseholdId(householdId: String): List<BeneficiaryP> {
    // Returns an empty list both when the household row is missing and when it has no
    // beneficiaries. A null realHouseholdId throws IllegalArgumentException only if at least one
    // beneficiary exists.
    val householdWithBeneficiaries = beneficiaryDao.getHouseholdWithBeneficiaries(householdId) ?: return emptyList()
    val membership = householdWithBeneficiaries.householdMembership
    // Each beneficiary takes its household fields from the shared membership row, not from its own
    // entity, and gets a one-element membership list.
    return householdWithBeneficiaries.beneficiaries?.map { beneficiaryEntity ->
        BeneficiaryP(
            beneficiaryEntity.beneficiaryId,
            beneficiaryEntity.firstName,
            beneficiaryEntity.lastName,
            householdId = membership.householdId,
            householdName = membership.householdName,
            realHouseholdId = membership.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null"),
            idNumber = beneficiaryEntity.idNumber,
            idType = beneficiaryEntity.idType,
            householdMembership = listOf(
                HouseholdMembership(
                    membership.householdId,
                    membership.householdName,
                    membership.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null")
                )
            )
        )
    } ?: emptyList()
  }




    override suspend fun getBeneficiaryByIdNumber(idNumber: String): BeneficiaryP? {
      // Loads every beneficiary and scans in memory. With duplicate ID numbers, the first row in
      // DAO order wins, and null is returned when nothing matches.
      return beneficiaryDao.getAllBeneficiaries().find { it.beneficiaryEntity.idNumber == idNumber }
          ?.toBeneficiaryP()
    }

  override suspend fun getBeneficiaryById(id: String): BeneficiaryP? {
    return beneficiaryDao.getAllBeneficiaries().find { it.beneficiaryEntity.beneficiaryId == id }
        ?.toBeneficiaryP()
  }


  override suspend fun countItems(ids: Set<String>) {
    val beneficiaryEntities = ids.map { BeneficiaryEntity.BeneficiaryId(it) }
    beneficiaryDao.deleteBeneficiaries(beneficiaryEntities)
  }



  override suspend fun loadSummary() {
      beneficiaryDao.refreshSummary()
      }



  override suspend fun getBeneficiariesFromNetwork(
    type: ItemType,
    idNumber: String,
    idType: String,
    pageSize: Int,
    since: DateTime
  ): BeneficiariesResponse {
    val response = bfApi.fetchBeneficiaries(
      type.toItemTypeModel(),
      idNumber,
      idType,
      pageSize,
      since
    )
    // A null householdMembership from the network stays null here, while the write paths below
    // store it as an empty list.
    return BeneficiariesResponse(
        response.record.map { beneficiary ->
            BeneficiaryP(
                beneficiary.beneficiaryId,
                beneficiary.firstName,
                beneficiary.lastName,
                beneficiary.householdId,
                beneficiary.householdName,
                beneficiary.realHouseholdId,
                beneficiary.idNumber,
                beneficiary.idType,
                beneficiary.householdMembership?.map { membership ->
                    HouseholdMembership(
                        membership.householdId,
                        membership.householdName,
                        membership.realHouseholdId
                    )
                }
            )
        },
        response.nextPage,
      timestamp = DateTime(response.timestamp),
        response.recordRemoved
    )
  }



  /**
   * Only the beneficiary row is written, so existing household memberships stay as they were.
   */
  override suspend fun updateItem(item: BeneficiaryP) {
    beneficiaryDao.updateBeneficiary(
        BeneficiaryEntity(item.beneficiaryId,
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
     * Matches on the stored realHouseholdId field and returns the first hit in DAO order.
     */
    override suspend fun getBeneficiaryByHouseholdId(realHouseholdId: String): BeneficiaryP? {
      return beneficiaryDao.getAllBeneficiaries()
          .find { it.beneficiaryEntity.realHouseholdId == realHouseholdId }?.toBeneficiaryP()
    }

    /**
     * Household names need not be unique, so this returns the first match in DAO order.
     */
    override suspend fun getBeneficiaryByHouseholdName(householdName: String): BeneficiaryP? {
      return beneficiaryDao.getAllBeneficiaries()
          .find { it.beneficiaryEntity.householdName == householdName }?.toBeneficiaryP()
    }


}
