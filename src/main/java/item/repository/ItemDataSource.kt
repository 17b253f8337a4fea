package item.repository

import app.zw.model.ZWBeneficiariesResponse
import app.zw.model.ZWBeneficiary
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemType

interface ItemDataSource {
    suspend fun getBeneficiaryByIdNumber(idNumber: String): ZWBeneficiary?
    suspend fun saveItem(element: ZWBeneficiary)
    suspend fun getBeneficiaries(): List<ZWBeneficiary>
    /**
     * Stores the given beneficiaries with their household memberships.
     */
    suspend fun deleteItems(itemsToDelete: Set<ZWBeneficiary>)
    /**
     * Same parameters as DistributionSource.createDistribution, but the result is a
     * ZWBeneficiariesResponse.
     */
    suspend fun createItem(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?
    ): ZWBeneficiariesResponse
    /**
     * Removes every stored beneficiary and household membership.
     */
    suspend fun getSyncStatus()
    suspend fun getBeneficiaryById(beneficiaryId: String): ZWBeneficiary?
    /**
     * Removes the beneficiaries with the given ids.
     */
    suspend fun fetchItemsByIds(ids: Set<String>)
    suspend fun getBeneficiariesByHouseholdId(householdId: String): List<ZWBeneficiary>
}
