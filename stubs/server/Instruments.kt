// Stand-in for the app's server: the payment-instrument, custodianship, nested-instrument, verification and upload
// endpoints of the small local HTTP server (StubServer) that the tests and the README's start command run.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private const val PI = "v7/payment-instruments"

/** The box tab an instrument stands in for a mobile-status flow, or null when the flow does not show it. */
internal fun flowTab(pi: Pi, flow: String): String? = when (flow) {
    "redemption" -> mapOf("distributed" to "for-redemption", "redeemed" to "redeemed")[pi.status]
    else -> mapOf("for-distribution" to "for-distribution", "distributed" to "distributed")[pi.status]
}

internal fun Store.need(code: String?): Pi = code?.let { piByCode(it) } ?: throw ApiError(404, "not_found", "Unknown payment instrument $code")

internal fun check(ok: Boolean, pi: Pi, what: String) {
    if (!ok) throw ApiError(409, "invalid_status", "${pi.barcode} is ${pi.status}, not $what")
}

internal fun StubServer.paymentInstrumentRoutes() {
    route("GET", "$PI/mobile-status") { c ->
        val siteId = c.q("distributionSiteId")
        val flow = c.q("flow") ?: "distribution"
        val subType = c.q("piSubType")
        val from = Store.parseDate(c.q("fromDate"))
        val page = c.q("page")?.toIntOrNull() ?: 1
        val inFlow = pis.values.filter { it.siteId == siteId && flowTab(it, flow) != null && (subType == null || it.subType == subType) }
        val groups = inFlow.groupBy { (it.boxId ?: it.id) to flowTab(it, flow)!! }.entries.toList()
        val shown = groups.drop((page - 1) * StubServer.BOX_PAGE_SIZE).take(StubServer.BOX_PAGE_SIZE)
        // Every box at the site is listed; paymentInstrumentIds names the instruments of those boxes that left the
        // flow (since fromDate), so that the app drops them.
        val shownBoxIds = shown.map { it.key.first }.toSet()
        val inFlowIds = inFlow.map { it.id }.toSet()
        val left = pis.values.filter {
            it.boxId in shownBoxIds && it.id !in inFlowIds && (subType == null || it.subType == subType) && (from == null || it.updatedAt > from)
        }
        buildJsonObject {
            put("boxes", JsonArray(shown.map { (key, items) ->
                val box = boxes[key.first]
                val c0 = items.mapNotNull { it.custodianship }.maxByOrNull { it.createdAt }
                buildJsonObject {
                    put("id", key.first); put("number", box?.number ?: items[0].barcode); put("oldNumber", box?.oldNumber)
                    put("boxTab", key.second); put("paymentInstruments", JsonArray(items.map { piJson(it) }))
                    put("lastFromOfficeId", c0?.fromOfficeId); put("lastToOfficeId", c0?.toOfficeId); put("lastActionDate", c0?.createdAt)
                }
            }))
            put("paymentInstrumentIds", JsonArray(left.map { JsonPrimitive(it.id) }))
            put("nextPage", if (groups.size > page * StubServer.BOX_PAGE_SIZE) (page + 1).toString() else null)
            put("timestamp", StubServer.now())
        }
    }
    route("GET", "$PI/counts") { c ->
        val subTypes = c.qs("subTypes")
        val mine = pis.values.filter { subTypes.isEmpty() || it.subType in subTypes }
        fun boxesIn(tab: String) = mine.filter { srfTab(it, c.me.officeId) == tab }.map { it.boxId ?: it.id }.distinct().size
        fun flagged(status: String) = mine.count { it.status == status && it.officeId == c.me.officeId }
        buildJsonObject {
            put("received", boxesIn("received")); put("damaged", flagged("damaged")); put("lost", flagged("lost"))
            put("handed-over", boxesIn("handed-over"))
        }
    }
    route("GET", "$PI/status/{tab}") { c ->
        val subTypes = c.qs("subTypes")
        val search = c.q("search")
        // Pages count from 0 here (GetSRFBoxesPagingSource starts at page 0).
        val page = c.q("page")?.toIntOrNull() ?: 0
        val limit = c.q("limit")?.toIntOrNull() ?: StubServer.BOX_PAGE_SIZE
        val groups = pis.values.filter { srfTab(it, c.me.officeId) == c.path[0] && (subTypes.isEmpty() || it.subType in subTypes) }
            .groupBy { it.boxId ?: it.id }.entries
            .filter { (id, items) -> search == null || (boxes[id]?.number ?: "").contains(search) || items.any { it.barcode == search } }
        buildJsonObject {
            put("boxes", JsonArray(groups.drop(page * limit).take(limit).map { (id, items) ->
                val custody = items.mapNotNull { it.custodianship }.maxByOrNull { it.createdAt }
                buildJsonObject {
                    put("boxId", id); put("boxNumber", boxes[id]?.number ?: items[0].barcode); put("boxOldNumber", boxes[id]?.oldNumber)
                    put("lastHandoverCustodianshipAction", custody?.action ?: "")
                    put("lastHandoverCustodianshipStatus", custody?.status ?: "")
                    // A box without a custodianship (held since the seed, or added to the office) dates from its items' last change.
                    put("lastHandoverCustodianshipCreatedAt", custody?.createdAt ?: StubServer.iso(items.maxOf { it.updatedAt }))
                    put("lastHandoverCustodianshipFromOfficeId", custody?.fromOfficeId)
                    put("lastHandoverCustodianshipToOfficeId", custody?.toOfficeId)
                    put("paymentInstrumentAmount", items.size); put("type", items[0].type); put("subType", items[0].subType)
                }
            }))
            put("total", groups.size)
        }
    }
    route("GET", "v7/box-pi/{barcode}/details") { c ->
        val subTypes = c.qs("subTypes")
        val status = c.q("status")
        fun fits(pi: Pi) = (subTypes.isEmpty() || pi.subType in subTypes) &&
            (status == null || status == pi.status || status == srfTab(pi, c.me.officeId))
        val box = boxByCode(c.path[0])
        val pi = if (box != null) null else when (c.q("paymentInstrumentBarcodeType")) {
            "scopecard-number" -> pis.values.firstOrNull { it.scopecardNumber == c.path[0] }
            else -> pis.values.firstOrNull { it.barcode == c.path[0] }
        }
        if (box == null && pi == null) throw ApiError(404, "not_found", "No box or item ${c.path[0]}")
        buildJsonObject {
            put("paymentInstrument", pi?.takeIf { fits(it) }?.let { detailsJson(it) } ?: kotlinx.serialization.json.JsonNull)
            // A box none of whose items is in the asked status is not found in that status.
            put("box", box?.takeIf { b -> boxPis(b.id).any { fits(it) } }?.let { b ->
                val items = boxPis(b.id)
                val custody = items.mapNotNull { it.custodianship }.maxByOrNull { it.createdAt }
                buildJsonObject {
                    put("id", b.id); put("number", b.number); put("oldNumber", b.oldNumber)
                    put("paymentInstruments", JsonArray(items.filter { fits(it) }.map { detailsJson(it) }))
                    put("lastFromOfficeId", custody?.fromOfficeId); put("lastToOfficeId", custody?.toOfficeId)
                    put("lastActionDate", custody?.createdAt); put("status", items.firstOrNull()?.let { srfTab(it, c.me.officeId) ?: it.status })
                }
            } ?: kotlinx.serialization.json.JsonNull)
        }
    }
    route("POST", "$PI/distribute") { c ->
        val list = c.obj.list("distributions").map { d -> d to need(d.str("paymentInstrumentId")) }
        list.forEach { (d, pi) ->
            check(pi.status == "for-distribution" || (pi.status == "distributed" && pi.distributedOn == d.str("date")), pi, "for distribution")
        }
        list.forEach { (d, pi) ->
            val beneficiary = d.str("beneficiaryId")?.let { beneficiaries[it] }
            pi.status = "distributed"
            pi.beneficiaryId = beneficiary?.id
            pi.householdId = d.str("householdId") ?: beneficiary?.householdIds?.firstOrNull()
            pi.distributedOn = d.str("date")
            // The card's custody ends with its distribution, accepted by the beneficiary (what the PIN screen reads).
            pi.custodianship = Custodianship("DISTRIBUTION", "ACCEPT", pi.officeId, null, d.str("userId") ?: c.me.id, c.me.email, StubServer.now())
            pi.touch()
            beneficiary?.apply { lastDistributionDate = d.str("date"); updatedAt = pi.updatedAt }
            distributions += JsonObject(d + ("userId" to JsonPrimitive(d.str("userId") ?: c.me.id)))
        }
        null
    }
    route("POST", "$PI/distribute/cancel") { c ->
        cancel(c.obj.list("distributions").map { d -> d to need(d.str("paymentInstrumentId")) })
    }
    route("POST", "$PI/final-check") { c ->
        val list = c.obj.list("finalChecks")
        list.forEach { f -> listOfNotNull(f.str("cardNumber"), f.str("pinNumber")).forEach { need(it) } }
        finalChecks += list
        null
    }
    route("POST", "$PI/lost") { c ->
        val list = c.obj.strings("barcodes").map { need(it) }
        list.forEach { check(it.status == "distributed", it, "distributed") }
        list.forEach { it.status = "lost"; it.touch(); lostReports += it.barcode }
        null
    }
    route("GET", "$PI/lost/{idNumber}") { c ->
        val beneficiary = beneficiaryByIdNumber(c.path[0]) ?: throw ApiError(404, "not_found", "No beneficiary ${c.path[0]}")
        buildJsonObject {
            put("householdName", beneficiary.householdIds.firstOrNull()?.let { households[it] })
            put("idNumber", c.path[0])
            put("paymentInstruments", JsonArray(pis.values.filter { it.status == "distributed" && it.householdId in beneficiary.householdIds }
                .map { pi -> buildJsonObject { put("barcode", pi.barcode); put("distributedOn", pi.distributedOn) } }))
        }
    }
    route("POST", "$PI/return") { c ->
        val list = c.obj.list("returns").flatMap { r ->
            val to = r.str("toOfficeId")?.takeIf { it in offices } ?: throw ApiError(404, "not_found", "Unknown office ${r.str("toOfficeId")}")
            r.strings("barcodes").map { Triple(r, need(it), to) }
        }
        list.forEach { (_, pi, _) -> check(pi.status == "for-distribution", pi, "for distribution") }
        list.forEach { (r, pi, to) ->
            val from = pi.siteId?.let { sites[it]?.officeId } ?: pi.officeId
            pi.status = "returned"; pi.siteId = null; pi.officeId = from; pi.touch()
            pi.custodianship = Custodianship("RETURN", "CREATE", from, to, r.str("userId") ?: c.me.id, c.me.email, StubServer.now())
        }
        returns += c.obj.list("returns")
        null
    }
    route("POST", "$PI/redeem") { c ->
        val list = c.obj.list("data").map { d -> d to need(d.str("paymentInstrumentId")) }
        list.forEach { (_, pi) -> check(pi.status == "distributed", pi, "distributed") }
        list.forEach { (d, pi) -> pi.status = "redeemed"; pi.touch(); redemptions += d }
        null
    }
    route("POST", "$PI/change-distribution-site") { c ->
        val site = c.obj.str("distributionSiteId")?.takeIf { it in sites } ?: throw ApiError(404, "not_found", "Unknown distribution site")
        val list = resolve(c.obj.strings("ids"), c.obj.strings("excludedIds")).filter { it.status == "for-distribution" }
        list.forEach { it.siteId = site; it.touch() }
        null
    }
    route("POST", "$PI/simcard-update") { c ->
        val list = c.obj.list("simCards").map { s -> s to need(s.str("serialNumber")) }
        list.forEach { (s, pi) -> pi.cardPhoneNumber = s.str("phoneNumber"); pi.touch(); simCardUpdates += s }
        null
    }
    route("POST", "v7/custodianships") { c -> changeCustodianship(c); null }
    route("GET", "$PI/nested/mobile-status/flows/{flow}") { c ->
        val page = c.q("page")?.toIntOrNull() ?: 0
        val size = c.q("size")?.toIntOrNull() ?: StubServer.PAGE_SIZE
        val from = Store.parseDate(c.q("fromDate"))
        val (here, gone) = nested.partition { pis[it.str("paymentInstrumentId")]?.let { p -> flowTab(p, c.path[0]) != null && p.siteId == c.q("distributionSiteId") } == true }
        val changed = here.filter { from == null || (Store.parseDate(it.str("updatedAt")) ?: java.time.Instant.EPOCH) > from }
        buildJsonObject {
            put("data", JsonArray(changed.drop(page * size).take(size)))
            put("hasNextPage", changed.size > (page + 1) * size)
            put("toRemove", JsonArray(gone.map { JsonPrimitive(it.str("nestedPaymentInstrumentId")) }))
            put("timestamp", StubServer.now())
        }
    }
    route("GET", "$PI/nested/{barcode}/details") { c ->
        nested.firstOrNull { it.str("barcode") == c.path[0] } ?: throw ApiError(404, "not_found", "No nested item ${c.path[0]}")
    }
    route("POST", "$PI/nested") { c ->
        val list = c.obj.list("data")
        val found = list.map { a -> nested.indexOfFirst { it.str("nestedPaymentInstrumentId") == a.str("nestedPaymentInstrumentId") }
            .takeIf { it >= 0 } ?: throw ApiError(404, "not_found", "Unknown nested item ${a.str("nestedPaymentInstrumentId")}") }
        list.zip(found).forEach { (a, i) ->
            nested[i] = JsonObject(nested[i] + mapOf("status" to JsonPrimitive(a.str("status")), "updatedAt" to JsonPrimitive(a.str("date"))))
        }
        nestedActions += list
        null
    }
}

private fun Store.detailsJson(pi: Pi) = JsonObject(piJson(pi, withCustodianship = false) + listOfNotNull(pi.custodianship?.let { c ->
    "lastCustodianship" to buildJsonObject {
        put("custodianshipFromUserName", c.fromUserName); put("custodianshipFromOfficeId", c.fromOfficeId)
        put("custodianshipFromUserId", c.fromUserId); put("createdAt", c.createdAt); put("status", c.status)
        put("action", c.action); put("description", c.description)
    }
}))

/** The send-and-receive actions on boxes (all their instruments but excludedIds) or single instruments. */
/** Undoes distributions: each instrument must be distributed; it goes back to "for-distribution". */
internal fun Store.cancel(list: List<Pair<JsonObject, Pi>>): Nothing? {
    list.forEach { (_, pi) -> check(pi.status == "distributed", pi, "distributed") }
    list.forEach { (d, pi) ->
        pi.status = "for-distribution"; pi.beneficiaryId = null; pi.householdId = null; pi.distributedOn = null; pi.touch()
        pi.custodianship = pi.custodianship?.let { if (it.status == "DISTRIBUTION" && it.action == "ACCEPT") it.copy(action = "CANCEL") else it }
        cancelledDistributions += d
    }
    return null
}

private fun Store.changeCustodianship(c: Call) {
    val action = c.obj.str("action")
    val items = resolve(c.obj.strings("ids"), c.obj.strings("excludedIds"))
    val office = c.me.officeId
    val description = c.obj.str("description")
    fun toOffice() = c.obj.str("toOfficeId")?.takeIf { it in offices } ?: throw ApiError(404, "not_found", "Unknown office")
    fun custody(status: String, to: String?) = Custodianship(status, "CREATE", office, to, c.me.id, c.me.email, StubServer.now(), description)
    fun accept(pi: Pi) {
        pi.status = "held"; pi.officeId = office; pi.siteId = null; pi.custodianship = pi.custodianship!!.copy(action = "ACCEPT")
    }
    fun requireTab(tab: String) = items.forEach { if (srfTab(it, office) != tab) throw ApiError(409, "invalid_status", "${it.barcode} is not $tab") }
    when (action) {
        "handover" -> { requireTab("held"); val to = toOffice(); items.forEach { it.custodianship = custody("HANDOVER", to) } }
        "accept" -> {
            // Issued items (in no office yet) are added to the user's office; the others are received handovers.
            val (issued, handedOver) = items.partition { it.status == "issued" && it.officeId == null }
            handedOver.forEach { if (srfTab(it, office) != "received") throw ApiError(409, "invalid_status", "${it.barcode} is not received") }
            issued.forEach { it.status = "held"; it.officeId = office }
            handedOver.forEach { accept(it) }
        }
        "deny" -> { requireTab("received"); items.forEach { it.custodianship = it.custodianship!!.copy(action = "REJECT", description = description) } }
        "receive-and-handover" -> {
            requireTab("received"); val to = toOffice()
            items.forEach { accept(it); it.custodianship = custody("HANDOVER", to) }
        }
        "cancel" -> items.forEach {
            val pending = it.custodianship
            if (srfTab(it, office) != "handed-over" || pending!!.action != "CREATE")
                throw ApiError(409, "invalid_status", "${it.barcode} has no handover to cancel")
            it.custodianship = pending.copy(action = "CANCEL")
            it.status = "held"; it.officeId = pending.fromOfficeId
        }
        // The receiver takes its denial back: the denial and its reason are erased and the handover waits for it again.
        "undo" -> items.forEach {
            val denied = it.custodianship
            if (srfTab(it, office) != "received" || denied!!.action != "REJECT")
                throw ApiError(409, "invalid_status", "${it.barcode} has no denial to undo")
            it.custodianship = denied.copy(action = "CREATE", description = null)
        }
        "add-for-distribution" -> {
            val site = c.obj.str("distributionSiteId")?.takeIf { it in sites } ?: throw ApiError(404, "not_found", "Unknown distribution site")
            items.forEach { if (srfTab(it, office) !in listOf("held", "received")) throw ApiError(409, "invalid_status", "${it.barcode} is not held") }
            items.forEach { it.status = "for-distribution"; it.officeId = office; it.siteId = site; it.custodianship = custody("DISTRIBUTION", null) }
        }
        "flag-as-lost", "flag-as-damaged", "destroy" -> {
            requireTab("held")
            val status = mapOf("flag-as-lost" to "lost", "flag-as-damaged" to "damaged", "destroy" to "destroyed").getValue(action)
            items.forEach { it.status = status; it.custodianship = custody(status.uppercase(), null) }
        }
        else -> throw ApiError(400, "invalid_action", "Unknown action $action")
    }
    items.forEach { it.touch() }
    custodianshipChanges += c.obj
}

internal fun StubServer.otherRoutes() {
    route("POST", "v7/error-report") { c ->
        errorReports += c.obj.list("errors").map { JsonObject(it + ("userId" to JsonPrimitive(c.me.id))) }
        null
    }
    route("POST", "pit2/v1/common/{countryCode}/mobile-analytics/create") { c ->
        analytics += buildJsonObject { put("countryCode", c.path[0]); put("userId", c.me.id); put("data", c.obj["data"] ?: JsonArray(emptyList())) }
        null
    }
    // Pages count from 0 here (SyncVerificationData starts at page 0).
    route("GET", "v7/verification/verification-site/{siteId}/pending") { c ->
        val page = c.q("page")?.toIntOrNull() ?: 0
        val pending = verifications.filter { it.str("program") == null && it.str("verificationSiteId") == c.path[0] && it.str("status") == "PENDING" }
        buildJsonObject {
            put("page", page); put("itemsPerPage", StubServer.PAGE_SIZE); put("totalItems", pending.size)
            put("hasNextPage", pending.size > (page + 1) * StubServer.PAGE_SIZE); put("hasPreviousPage", page > 0)
            put("data", JsonArray(pending.drop(page * StubServer.PAGE_SIZE).take(StubServer.PAGE_SIZE).map { v ->
                buildJsonObject { listOf("verificationId", "idNumber", "cardNumber", "phoneNumber", "status").forEach { put(it, v.str(it)) } }
            }))
            put("currentCycle", pending.firstOrNull()?.str("cycle") ?: verifications.firstOrNull()?.str("cycle") ?: "")
        }
    }
    for (method in listOf("PATCH", "PUT", "POST")) route(method, "v7/verification") { c ->
        val results = (c.body as? JsonArray ?: throw ApiError(400, "invalid_request", "A JSON array body is expected")).map { it as JsonObject }
        results.forEach { r ->
            val i = verifications.indexOfFirst { it.str("program") == null && it.str("verificationId") == r.str("verificationId") || (r.str("verificationId") == null && it.str("idNumber") == r.str("idNumber")) }
            if (i >= 0) verifications[i] = JsonObject(verifications[i] + ("status" to JsonPrimitive(r.str("result"))))
        }
        verificationResults += results
        null
    }
}

/** Sets field [key] of the [program] verification with id [id] to [value]; a 404 when there is none. */
private fun Store.updateVerification(program: String, id: String?, key: String, value: String?) {
    val i = verifications.indexOfFirst { it.str("program") == program && it.str("verificationId") == id }
    if (i < 0) throw ApiError(404, "not_found", "Unknown verification $id")
    verifications[i] = JsonObject(verifications[i] + (key to JsonPrimitive(value)))
    verificationUpdates[id!!] = java.time.Instant.now()
}

internal fun StubServer.countryVerificationRoutes() {
    route("GET", "v7/jo/verification/sync") { c ->
        val from = Store.parseDate(c.q("fromDate"))
        val page = c.q("page")?.toIntOrNull() ?: 1
        val size = c.q("size")?.toIntOrNull() ?: StubServer.PAGE_SIZE
        val (open, done) = verifications.filter { it.str("program") == "jo" && c.q("verificationCycleId").let { cycle -> cycle == null || it.str("verificationCycleId") == cycle } }
            .partition { it.str("status") == "PENDING" }
        val changed = open.filter { from == null || (verificationUpdates[it.str("verificationId")] ?: java.time.Instant.EPOCH) > from }
        buildJsonObject {
            put("nextPage", if (changed.size > page * size) (page + 1).toString() else null)
            put("timestamp", StubServer.now())
            put("verifications", JsonArray(changed.drop((page - 1) * size).take(size).map { JsonObject(it - "program") }))
            put("verificationsIdsToRemove", JsonArray(done.map { JsonPrimitive(it.str("verificationId")) }))
        }
    }
    route("POST", "v7/jo/verification") { c ->
        val results = c.obj.list("verifications")
        results.forEach { updateVerification("jo", it.str("verificationId"), "status", it.str("status")) }
        verificationResults += results
        null
    }
    route("POST", "v7/jo/verification/sim-cards/{id}/send-code") { c ->
        updateVerification("jo", c.path[0], "phoneNumber", c.obj.str("phoneNumber"))
        // A four-digit code: the app's code field takes four digits.
        otpCodes[c.path[0]] = (1000 + java.security.SecureRandom().nextInt(9000)).toString()
        null
    }
    route("POST", "v7/jo/verification/sim-cards/{id}/verify-code/{code}") { c ->
        if (otpCodes[c.path[0]] == null || otpCodes[c.path[0]] != c.path[1]) throw ApiError(400, "invalid_code", "The code does not match")
        otpCodes.remove(c.path[0])
        null
    }
    route("GET", "v7/cg/verification/verification-site/{siteId}") { c ->
        // Pages count from 0, as the app's verification sync asks for them.
        val page = c.q("page")?.toIntOrNull() ?: 0
        val pending = verifications.filter { it.str("program") == "cg" && it.str("verificationSiteId") == c.path[0] && it.str("verificationStatus") == "PENDING" }
        buildJsonObject {
            put("page", page); put("itemsPerPage", StubServer.PAGE_SIZE); put("totalItems", pending.size)
            put("hasNextPage", pending.size > (page + 1) * StubServer.PAGE_SIZE); put("hasPreviousPage", page > 0)
            put("currentCycle", pending.firstOrNull()?.str("verificationCycleId") ?: "")
            put("data", JsonArray(pending.drop(page * StubServer.PAGE_SIZE).take(StubServer.PAGE_SIZE).map { v ->
                buildJsonObject { listOf("verificationId", "scopecardNumber", "document", "verificationStatus").forEach { put(it, v.str(it)) } }
            }))
        }
    }
    route("POST", "v7/cg/verification") { c ->
        val results = c.obj.list("verificationResults")
        results.forEach { updateVerification("cg", it.str("verificationId"), "verificationStatus", it.str("status")) }
        verificationResults += c.obj
        null
    }
}

private val zwSubTypes = mapOf(
    "BANK_CARDS_AND_PINS" to listOf("BANK_CARD", "PIN"), "VIBES_CARDS" to listOf("VIBES_CARD"),
    "SCOPECARD" to listOf("SCOPECARD"), "SCOPECARD_LIGHT" to listOf("SCOPECARD_LIGHT"),
)

internal fun Call.zwTypes(): List<String> = zwSubTypes[path[0]] ?: throw ApiError(400, "invalid_type", "Unknown item type ${path[0]}")

/** The Zimbabwe card distribution over the same store: beneficiaries and items of a site, distribute and cancel. */
internal fun StubServer.zimbabweRoutes() = pit2DistributionRoutes("zw") { b ->
    buildJsonObject {
        put("id", b.id); put("firstName", b.json.str("firstName")); put("lastName", b.json.str("lastName") ?: b.json.str("name") ?: "")
        put("householdId", b.householdIds[0]); put("householdName", households[b.householdIds[0]] ?: b.householdIds[0])
        put("idNumber", b.json.str("idNumber")); put("idType", b.json.str("idType"))
        put("householdMembership", beneficiaryJson(b)["householdMembership"] as JsonArray)
    }
}

/** A country's card distribution (pit2/v1/<country>): beneficiaries (as [beneficiary] shapes them) and items of a site,
 * page by page since a time; distribute and cancel. */
internal fun StubServer.pit2DistributionRoutes(country: String, beneficiary: Store.(Beneficiary) -> JsonObject) {
    val base = "pit2/v1/$country/distribution/{type}"
    route("GET", "$base/{siteId}/beneficiaries") { c ->
        c.zwTypes()
        val from = Store.parseDate(c.q("fromDate"))
        val page = c.q("page")?.toIntOrNull() ?: 1
        val size = c.q("size")?.toIntOrNull() ?: StubServer.PAGE_SIZE
        val changed = beneficiariesAt(c.path[1], null).filter { it.householdIds.isNotEmpty() && (from == null || it.updatedAt > from) }
        buildJsonObject {
            put("beneficiaries", JsonArray(changed.drop((page - 1) * size).take(size).map { beneficiary(this@route, it) }))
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
