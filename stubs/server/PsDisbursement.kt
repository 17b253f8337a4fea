// Stand-in for the app's server: Palestine's food and LNS distributions to beneficiaries who are not on the
// distribution list (the app sends the collector it registered with the distribution) for the small local HTTP
// server (StubServer).
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.Instant

/**
 * Each distribution of [items] that carries a new beneficiary and names a transaction the store does not hold
 * registers that household at the distribution's site (its personal id as token and household name), so that the
 * distribution that follows marks it distributed like any listed household.
 */
internal fun Store.registerPsNewHouseholds(items: List<JsonObject>) {
    for (d in items) {
        val id = d.str("transactionId") ?: continue
        val collector = (d["newBeneficiaryDataForFoodDistribution"] ?: d["newBeneficiaryDataForLnsDistribution"]) as? JsonObject ?: continue
        if (transactions.any { it.str("transactionId") == id }) continue
        val personalId = collector.str("householdName") ?: throw ApiError(400, "invalid_request", "The new beneficiary has no personal id")
        transactions += buildJsonObject {
            put("transactionId", id)
            put("tokenId", personalId)
            put("variant", d.str("variant"))
            put("allowances", d["distributedItems"] ?: JsonArray(emptyList()))
            put("beneficiaries", JsonArray(listOf(buildJsonObject {
                put("id", d.str("beneficiaryId") ?: id); put("name", collector.str("name")); put("isMainBeneficiary", true)
                put("phone", collector.str("phone"))
            })))
            collector["householdSize"]?.let { put("householdSize", it) }
            collector["householdChildren"]?.let { put("householdChildren", it) }
            collector["lnsStatus"]?.let { put("lnsStatus", it) }
            put("state", "REQUESTED")
            put("siteId", d.str("distributionSiteId"))
            put("program", "ps")
            put("householdName", personalId)
        }
        transactionUpdates[id] = Instant.now()
    }
}
