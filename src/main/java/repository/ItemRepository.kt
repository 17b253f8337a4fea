package repository

import app.beneficiary.BFBeneficiariesPage
import app.beneficiary.BFBeneficiaryData
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemType

/**
 * The Burkina Faso beneficiaries: the server's pages and the copy stored on the device. Every
 * operation suspends, so it must be called from a coroutine.
 */
interface ItemRepository {
    suspend fun getBeneficiariesFromNetwork(type: ItemType, idNumber: String, idType: String?, pageSize: Int, since: DateTime?): BFBeneficiariesPage
    suspend fun getBeneficiaryByHouseholdName(householdName: String): BFBeneficiaryData?
    suspend fun getBeneficiaryByHouseholdId(realHouseholdId: String): BFBeneficiaryData?
    suspend fun getBeneficiariesByHouseholdId(householdId: String): List<BFBeneficiaryData>
    suspend fun getBeneficiaryByIdNumber(idNumber: String): BFBeneficiaryData?
    suspend fun getBeneficiaryById(id: String): BFBeneficiaryData?
    suspend fun updateItem(item: BFBeneficiaryData)
    /**
     * Removes every stored beneficiary and household membership.
     */
    suspend fun loadSummary()
    suspend fun getBeneficiaries(): List<BFBeneficiaryData>
    /**
     * Stores the given beneficiaries with their household memberships.
     */
    suspend fun removeItems(items: Set<BFBeneficiaryData>)
    /**
     * Removes the beneficiaries with the given ids.
     */
    suspend fun countItems(ids: Set<String>)

    /** One page of beneficiaries from the server, under the name the BF beneficiaries sync calls. */
    suspend fun addItem(type: ItemType, idNumber: String, idType: String?, pageSize: Int, since: DateTime?): BFBeneficiariesPage =
        getBeneficiariesFromNetwork(type, idNumber, idType, pageSize, since)
}
