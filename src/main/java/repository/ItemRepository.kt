package repository

import app.beneficiary.BeneficiariesResponse2
import app.beneficiary.Beneficiary2
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemType

/**
 * The Burkina Faso beneficiaries: the server's pages and the copy stored on the device. Every
 * operation suspends, so it must be called from a coroutine.
 */
interface ItemRepository {
    suspend fun getBeneficiariesFromNetwork(type: ItemType, idNumber: String, idType: String?, pageSize: Int, since: DateTime?): BeneficiariesResponse2
    suspend fun getBeneficiaryByHouseholdName(householdName: String): Beneficiary2?
    suspend fun getBeneficiaryByHouseholdId(realHouseholdId: String): Beneficiary2?
    suspend fun getBeneficiariesByHouseholdId(householdId: String): List<Beneficiary2>
    suspend fun getBeneficiaryByIdNumber(idNumber: String): Beneficiary2?
    suspend fun getBeneficiaryById(id: String): Beneficiary2?
    suspend fun updateItem(item: Beneficiary2)
    /**
     * Removes every stored beneficiary and household membership.
     */
    suspend fun loadSummary()
    suspend fun getBeneficiaries(): List<Beneficiary2>
    /**
     * Stores the given beneficiaries with their household memberships.
     */
    suspend fun removeItems(items: Set<Beneficiary2>)
    /**
     * Removes the beneficiaries with the given ids.
     */
    suspend fun countItems(ids: Set<String>)

    /** One page of beneficiaries from the server, under the name the BF beneficiaries sync calls. */
    suspend fun addItem(type: ItemType, idNumber: String, idType: String?, pageSize: Int, since: DateTime?): BeneficiariesResponse2 =
        getBeneficiariesFromNetwork(type, idNumber, idType, pageSize, since)
}
