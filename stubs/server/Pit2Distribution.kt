// Stand-in for the app's server: the Burkina Faso card distribution endpoints (api/pit2/v1/bf) of the small local HTTP
// server (StubServer) that the tests and the README's start command run, over the same store as the Zimbabwe ones.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A household as the BF models read it: householdWfpName is its shown name, householdName the household itself. */
private fun Store.bfHousehold(id: String): Map<String, JsonPrimitive> =
    mapOf("householdId" to JsonPrimitive(id), "householdWfpName" to JsonPrimitive(households[id] ?: id), "householdName" to JsonPrimitive(id))

/** The Burkina Faso card distribution: beneficiaries and items of a site, page by page since a time; distribute and cancel. */
internal fun StubServer.burkinaFasoRoutes() {
    val base = "pit2/v1/bf/distribution/{type}"
    route("GET", "$base/{siteId}/beneficiaries") { c ->
        c.zwTypes()
        val from = Store.parseDate(c.q("fromDate"))
        val page = c.q("page")?.toIntOrNull() ?: 1
        val size = c.q("size")?.toIntOrNull() ?: StubServer.PAGE_SIZE
        val changed = beneficiariesAt(c.path[1], null).filter { it.householdIds.isNotEmpty() && (from == null || it.updatedAt > from) }
        buildJsonObject {
            put("beneficiaries", JsonArray(changed.drop((page - 1) * size).take(size).map { b ->
                JsonObject(bfHousehold(b.householdIds[0]) + mapOf(
                    "id" to JsonPrimitive(b.id), "firstName" to JsonPrimitive(b.json.str("firstName")),
                    "lastName" to JsonPrimitive(b.json.str("lastName") ?: b.json.str("name") ?: ""),
                    "idNumber" to JsonPrimitive(b.json.str("idNumber")), "idType" to JsonPrimitive(b.json.str("idType")),
                    "householdMembership" to JsonArray(b.householdIds.map { JsonObject(bfHousehold(it)) }),
                ))
            }))
            put("nextPage", if (changed.size > page * size) (page + 1).toString() else null)
            put("timestamp", StubServer.now())
            put("toRemove", JsonArray(emptyList()))
        }
    }
    route("GET", "$base/{siteId}/items") { c ->
        val types = c.zwTypes()
        val from = Store.parseDate(c.q("fromDate"))
        val page = c.q("page")?.toIntOrNull() ?: 1
        val size = c.q("size")?.toIntOrNull() ?: StubServer.PAGE_SIZE
        val (here, gone) = pis.values.filter { it.subType in types && (from == null || it.updatedAt > from) }
            .partition { it.siteId == c.path[1] && flowTab(it, "distribution") != null }
        buildJsonObject {
            put("items", JsonArray(here.drop((page - 1) * size).take(size).map { pi ->
                buildJsonObject {
                    put("id", pi.id); put("boxTab", flowTab(pi, "distribution")); put("barcode", pi.barcode)
                    put("scopecardNumber", pi.scopecardNumber ?: pi.barcode); put("boxNumber", pi.boxId?.let { boxes[it]?.number } ?: "")
                    put("householdId", pi.householdId ?: ""); put("lastActionDate", (pi.distributedOn ?: pi.updatedAt.toString()))
                    put("phase", if (pi.currentStatus == "REPLACED") "REPLACED" else "ACTIVE")
                }
            }))
            put("nextPage", if (here.size > page * size) (page + 1).toString() else null)
            put("timestamp", StubServer.now())
            put("toRemove", JsonArray(gone.filter { from != null }.map { JsonPrimitive(it.id) }))
        }
    }
    route("POST", "$base/distribute") { c ->
        val types = c.zwTypes()
        val list = c.obj.list("distributableRequests").map { d -> d to need(d.str("barcode")) }
        list.forEach { (_, pi) -> check(pi.status == "for-distribution" && pi.subType in types, pi, "for distribution") }
        list.forEach { (d, pi) ->
            pi.status = "distributed"; pi.householdId = d.str("householdId"); pi.distributedOn = d.str("date"); pi.touch()
            distributions += d
        }
        null
    }
    route("POST", "$base/cancel") { c ->
        c.zwTypes()
        cancel(c.obj.list("cancelableRequests").map { d -> d to need(d.str("barcode")) })
    }
}
