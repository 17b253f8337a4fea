// Stand-in for the app's server: the food and cash (disbursement) endpoints of the small local HTTP server
// (StubServer) that the tests and the README's start command run.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.Instant

/**
 * Keeps the stored transactions of one program at the request's distributionSiteId. A transaction
 * with no program counts as "default". An empty variants query keeps every variant; otherwise the
 * transaction's variant must be one of those listed.
 */
private fun Store.transactionsFor(program: String, c: Call): List<JsonObject> {
    val variants = c.qs("variants")
    return transactions.filter {
        (it.str("program") ?: "default") == program && it.str("siteId") == c.q("distributionSiteId") &&
            (variants.isEmpty() || it.str("variant") in variants)
    }
}

/** A page of the transactions of [program] at the site changed since fromDate; those whose cycle has ended go to
 * transactionsIdsToRemove. */
private fun Store.syncPage(program: String, c: Call): JsonObject {
    // With no fromDate (null), every open transaction counts as changed.
    val from = Store.parseDate(c.q("fromDate"))
    val page = c.q("page")?.toIntOrNull() ?: 1
    val size = c.q("size")?.toIntOrNull() ?: StubServer.PAGE_SIZE
    val now = Instant.now()
    // A transaction with no cycle end date is compared as now, which is not before now, so it
    // stays open.
    val (ended, open) = transactionsFor(program, c).partition {
        (Store.parseDate((it["cyclePeriod"] as? JsonObject)?.str("to")) ?: now) < now
    }
    // A transaction that was never updated is stamped as EPOCH, so once a fromDate is given it is
    // left out of the page.
    val changed = open.filter { from == null || (transactionUpdates[it.str("transactionId")] ?: Instant.EPOCH) > from }
    return buildJsonObject {
        // Paging example: with 25 changed transactions, page 2 and size 10, the page drops 10 and
        // takes 10. The siteId and program keys are stripped from each entry.
        put("transactions", JsonArray(changed.drop((page - 1) * size).take(size).map { JsonObject(it - listOf("siteId", "program")) }))
        // Continuing that example, 25 > 20 gives nextPage "3". On page 3, 25 > 30 is false, so
        // nextPage is null.
        put("nextPage", if (changed.size > page * size) (page + 1).toString() else null)
        put("timestamp", StubServer.now())
        // The ended ids are listed in full on every page, whatever the fromDate.
        put("transactionsIdsToRemove", JsonArray(ended.map { JsonPrimitive(it.str("transactionId")) }))
    }
}

/** Marks each transaction the request names with [state] and records the request's items. */
private fun Store.setState(items: List<JsonObject>, state: String, program: String?, log: MutableList<JsonObject>) {
    // Every index is looked up before any write, so a single unknown id throws 404 and no
    // transaction changes. A null program matches a transaction of any program.
    val found = items.map { d ->
        transactions.indexOfFirst { it.str("transactionId") == d.str("transactionId") && (program == null || (it.str("program") ?: "default") == program) }
            .takeIf { it >= 0 } ?: throw ApiError(404, "not_found", "Unknown transaction ${d.str("transactionId")}")
    }
    // A transactionId named twice points at the same index, so it is marked twice and logged
    // twice. Each log entry is the request item plus the transaction's program.
    items.zip(found).forEach { (d, i) ->
        transactions[i] = JsonObject(transactions[i] + ("state" to JsonPrimitive(state)))
        // The update stamp puts the transaction into later sync pages whose fromDate is earlier
        // than this moment.
        transactionUpdates[transactions[i].str("transactionId")!!] = Instant.now()
        log += JsonObject(d + ("program" to JsonPrimitive(transactions[i].str("program") ?: "default")))
    }
}

/**
 * The path prefix picks the program: none means "default", "td" or "ps". Every distribute route
 * logs into disbursements.
 */
internal fun StubServer.disbursementRoutes() {
    route("GET", "v7/disbursement/sync") { c -> syncPage("default", c) }
    route("GET", "v7/td/disbursement/sync") { c -> syncPage("td", c) }
    route("GET", "v7/ps/disbursement/sync") { c -> syncPage("ps", c) }
    route("POST", "v7/disbursement/distribute") { c -> setState(c.obj.list("distributions"), "DISTRIBUTED", "default", disbursements); null }
    route("POST", "v7/td/disbursement/distribute") { c -> setState(c.obj.list("distributions"), "DISTRIBUTED", "td", disbursements); null }
    route("POST", "v7/ps/disbursement/distribute") { c ->
        registerPsNewHouseholds(c.obj.list("distributions")); setState(c.obj.list("distributions"), "DISTRIBUTED", "ps", disbursements); null
    }
    // Final checks pass a null program, so they find transactions of any program. They are logged
    // apart, in disbursementFinalChecks.
    route("POST", "v7/disbursement/final-check") { c ->
        setState(c.obj.list("finalChecks"), "FINAL_CHECKED", null, disbursementFinalChecks); null
    }
    // Gives 404 when the site is unknown or its point has no governorateId.
    route("GET", "v7/disbursement/governorate-info") { c ->
        val site = sites[c.q("distributionSiteId")] ?: throw ApiError(404, "not_found", "Unknown distribution site")
        val governorateId = site.point.str("governorateId") ?: throw ApiError(404, "not_found", "The site has no governorate")
        val siteIds = sites.values.filter { it.point.str("governorateId") == governorateId }.map { it.id }
        buildJsonObject {
            put("governorateId", governorateId)
            // The token map covers transactions at every site of that governorate, in all programs
            // and states.
            put("tokenMap", JsonArray(transactions.filter { it.str("siteId") in siteIds }.map {
                buildJsonObject { put("tokenId", it.str("tokenId")); put("distributionSiteId", it.str("siteId")) }
            }))
            // The answer is always a single page.
            put("nextPage", null as String?)
            put("timestamp", StubServer.now())
        }
    }
    route("GET", "v7/ps/disbursement/default-basket") { c ->
        val variants = c.qs("variants")
        // A basket with no siteId applies to every site.
        JsonArray(defaultBaskets.filter { (it.str("siteId") == null || it.str("siteId") == c.q("distributionSiteId")) && (variants.isEmpty() || it.str("variant") in variants) }
            .map { JsonObject(it - "siteId") })
    }
    route("GET", "v7/ps/disbursement/already-distributed") { c ->
        val from = Store.parseDate(c.q("fromDate"))
        val page = c.q("page")?.toIntOrNull() ?: 1
        val size = c.q("size")?.toIntOrNull() ?: StubServer.PAGE_SIZE
        // Keyed by transactionId. The getValue call below cannot miss, because the filter already
        // checks the key.
        val ids = transactionsFor("ps", c).associateBy { it.str("transactionId") }
        // The log keeps one entry per distribute request item, so a transaction distributed twice
        // appears twice. A date that parses to null counts as EPOCH.
        val done = disbursements.filter { it.str("transactionId") in ids && (from == null || (Store.parseDate(it.str("date")) ?: Instant.EPOCH) > from) }
        buildJsonObject {
            put("distributions", JsonArray(done.drop((page - 1) * size).take(size).map { d ->
                val t = ids.getValue(d.str("transactionId"))
                buildJsonObject {
                    // With no householdName, the tokenId is sent in its place.
                    put("householdName", t.str("householdName") ?: t.str("tokenId")); put("transactionHash", t.str("tokenId"))
                    // The variant comes from the logged item first, then from the transaction.
                    put("variant", d.str("variant") ?: t.str("variant")); put("lastDistributionDate", d.str("date"))
                }
            }))
            put("nextPage", if (done.size > page * size) (page + 1).toString() else null)
            put("timestamp", StubServer.now())
        }
    }
}
