// Stand-in for the app's server: the Burkina Faso card distribution endpoints (api/pit2/v1/bf) of the small local HTTP
// server (StubServer) that the tests and the README's start command run, over the same store as the Zimbabwe ones.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** A household as the BF models read it: householdWfpName is its shown name, householdName the household itself. */
private fun Store.bfHousehold(id: String): Map<String, JsonPrimitive> =
    mapOf("householdId" to JsonPrimitive(id), "householdWfpName" to JsonPrimitive(households[id] ?: id), "householdName" to JsonPrimitive(id))

/** The Burkina Faso card distribution: the Zimbabwe routes' work, with the BF models' beneficiaries. */
internal fun StubServer.burkinaFasoRoutes() = pit2DistributionRoutes("bf") { b ->
    JsonObject(bfHousehold(b.householdIds[0]) + mapOf(
        "id" to JsonPrimitive(b.id), "firstName" to JsonPrimitive(b.json.str("firstName")),
        "lastName" to JsonPrimitive(b.json.str("lastName") ?: b.json.str("name") ?: ""),
        "idNumber" to JsonPrimitive(b.json.str("idNumber")), "idType" to JsonPrimitive(b.json.str("idType")),
        "householdMembership" to JsonArray(b.householdIds.map { JsonObject(bfHousehold(it)) }),
    ))
}
