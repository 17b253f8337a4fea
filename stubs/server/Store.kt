// Stand-in for the app's server: the in-memory store of the small local HTTP server (StubServer) that the tests
// and the README's start command run in place of the real one. Seeded from stubs/server/seed.json.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID

class User(
    val id: String, val email: String, var password: String, val firstName: String?, val lastName: String?,
    val countryCode: String?, val officeId: String?, val permissions: List<String>,
    val siteIds: List<String>?, val openIdAccessToken: String?,
)

class Office(val id: String, val name: String, val type: String, val timezone: Int)

class Site(
    val id: String, val name: String, val address: String, val officeId: String, val active: Boolean,
    val point: JsonObject, val createdAt: String,
)

class Beneficiary(val json: JsonObject, val siteId: String?, val householdIds: List<String>, val subTypes: List<String>?) {
    val id: String get() = json.str("id")!!
    var updatedAt: Instant = Instant.EPOCH
    var lastDistributionDate: String? = json.str("lastDistributionDate")
}

data class Custodianship(
    val status: String, val action: String, val fromOfficeId: String?, val toOfficeId: String?,
    val fromUserId: String?, val fromUserName: String?, val createdAt: String, val description: String? = null,
)

/** One payment instrument: card, PIN, SIM card or voucher. status: issued (in no office yet), held, for-distribution,
 * distributed, redeemed, returned, lost, damaged or destroyed. */
class Pi(
    val id: String, val barcode: String, val scopecardNumber: String?, val type: String, val subType: String,
    val boxId: String?, val sequence: String?, var status: String, var officeId: String?, var siteId: String?,
    val currentStatus: String, val validityEnd: String?,
) {
    var householdId: String? = null
    var beneficiaryId: String? = null
    var cardPhoneNumber: String? = null
    var distributedOn: String? = null
    var custodianship: Custodianship? = null
    var updatedAt: Instant = Instant.EPOCH
    val lastNumberDigits: String get() = barcode.takeLast(4)

    fun touch() { updatedAt = Instant.now() }
}

class Box(val id: String, val number: String, val oldNumber: String?)

class ApiError(val code: Int, val errorCode: String, message: String) : Exception(message)

class Store(seed: JsonObject) {
    val users = LinkedHashMap<String, User>()
    val offices = LinkedHashMap<String, Office>()
    val sites = LinkedHashMap<String, Site>()
    val households = LinkedHashMap<String, String>()
    val beneficiaries = LinkedHashMap<String, Beneficiary>()
    val boxes = LinkedHashMap<String, Box>()
    val pis = LinkedHashMap<String, Pi>()
    val nested = ArrayList<JsonObject>()
    val verifications = ArrayList<JsonObject>()
    val tokens = HashMap<String, String>()
    /** Food and cash transactions, each with the siteId and program (default, td or ps) it is synced for. */
    val transactions = ArrayList<JsonObject>()
    val transactionUpdates = HashMap<String, Instant>()
    val defaultBaskets = ArrayList<JsonObject>()
    val verificationUpdates = HashMap<String, Instant>()
    /** The last one-time code sent for each SIM card verification (the text message a test reads). */
    val otpCodes = HashMap<String, String>()

    /** What the app sent, in order: read by the tests. */
    val distributions = ArrayList<JsonObject>()
    val cancelledDistributions = ArrayList<JsonObject>()
    val finalChecks = ArrayList<JsonObject>()
    val lostReports = ArrayList<String>()
    val returns = ArrayList<JsonObject>()
    val redemptions = ArrayList<JsonObject>()
    val simCardUpdates = ArrayList<JsonObject>()
    val custodianshipChanges = ArrayList<JsonObject>()
    val nestedActions = ArrayList<JsonObject>()
    val verificationResults = ArrayList<JsonElement>()
    val disbursements = ArrayList<JsonObject>()
    val disbursementFinalChecks = ArrayList<JsonObject>()
    val errorReports = ArrayList<JsonObject>()
    val analytics = ArrayList<JsonObject>()

    init {
        seed.list("offices").forEach {
            offices[it.str("id")!!] = Office(it.str("id")!!, it.str("name")!!, it.str("type") ?: "office", it.int("timezone") ?: 0)
        }
        val points = seed.list("distributionPoints").associateBy { it.str("id")!! }
        seed.list("sites").forEach {
            val point = points.getValue(it.str("distributionPointId")!!)
            sites[it.str("id")!!] = Site(it.str("id")!!, it.str("name")!!, it.str("address") ?: "", it.str("officeId")!!,
                it.bool("active") ?: true, point, it.str("createdAt") ?: "2024-01-01T00:00:00.000Z")
        }
        seed.list("users").forEach {
            addUser(it.str("email")!!, it.str("password")!!, it.str("officeId"), it.str("countryCode"),
                it.strings("permissions"), it.str("firstName"), it.str("lastName"), it.str("id"),
                it["siteIds"]?.let { _ -> it.strings("siteIds") }, it.str("openIdAccessToken"))
        }
        seed.list("households").forEach { households[it.str("id")!!] = it.str("name")!! }
        seed.list("beneficiaries").forEach {
            val b = Beneficiary(JsonObject(it - listOf("siteId", "householdIds", "subTypes")), it.str("siteId"),
                it.strings("householdIds"), it["subTypes"]?.let { _ -> it.strings("subTypes") })
            beneficiaries[b.id] = b
        }
        seed.list("boxes").forEach { box ->
            val b = Box(box.str("id")!!, box.str("number")!!, box.str("oldNumber"))
            boxes[b.id] = b
            val custody = (box["custodianship"] as? JsonObject)?.let {
                Custodianship(it.str("status")!!, it.str("action")!!, it.str("fromOfficeId"), it.str("toOfficeId"),
                    it.str("fromUserId"), it.str("fromUserName"), it.str("createdAt")!!, it.str("description"))
            }
            box.list("paymentInstruments").forEach { addPi(it, b.id, box.str("officeId"), box.str("siteId")).custodianship = custody }
        }
        seed.list("paymentInstruments").forEach { addPi(it, null, it.str("officeId"), it.str("siteId")) }
        nested += seed.list("nestedPaymentInstruments")
        verifications += seed.list("verifications")
        transactions += seed.list("transactions")
        defaultBaskets += seed.list("defaultBaskets")
    }

    private fun addPi(it: JsonObject, boxId: String?, officeId: String?, siteId: String?): Pi {
        val pi = Pi(it.str("id")!!, it.str("barcode")!!, it.str("scopecardNumber"), it.str("type") ?: "card",
            it.str("subType") ?: "CARD", boxId, it.str("sequence"),
            it.str("status") ?: if (siteId != null) "for-distribution" else "held", officeId, siteId,
            it.str("currentStatus") ?: "CURRENT", it.str("validityEnd"))
        pi.householdId = it.str("householdId")
        pi.beneficiaryId = it.str("beneficiaryId")
        pi.cardPhoneNumber = it.str("cardPhoneNumber")
        pi.distributedOn = it.str("distributedOn")
        pis[pi.id] = pi
        return pi
    }

    /** Adds a user that can log in with [password]; returns its id. */
    fun addUser(
        email: String, password: String, officeId: String?, countryCode: String?, permissions: List<String>,
        firstName: String? = null, lastName: String? = null, id: String? = null, siteIds: List<String>? = null,
        openIdAccessToken: String? = null,
    ): String {
        val user = User(id ?: UUID.randomUUID().toString(), email, password, firstName, lastName, countryCode,
            officeId, permissions, siteIds, openIdAccessToken)
        users[user.id] = user
        return user.id
    }

    // ---- auth

    /** A password in the seed is either plain or "sha256:" and the hex digest of the password. */
    fun checkPassword(user: User, password: String): Boolean =
        if (user.password.startsWith("sha256:")) user.password.removePrefix("sha256:").equals(sha256(password), true)
        else user.password == password

    /** The user with this e-mail (any case) and password, if any: password login and the OpenID sign-in page share it. */
    fun findUser(email: String?, password: String): User? =
        users.values.firstOrNull { it.email.equals(email, true) && checkPassword(it, password) }

    fun login(email: String?, password: String?): String {
        if (email.isNullOrBlank() || password.isNullOrEmpty()) throw ApiError(400, "invalid_request", "Email and password are required")
        val user = findUser(email, password)
            ?: throw ApiError(404, "invalid_credentials", "Invalid email or password")
        return issueToken(user)
    }

    /** Token exchange after an OpenID sign-in: the access token (or the code) names a user's OpenID access token. */
    fun loginWithAccessToken(accessToken: String?, code: String? = null): String {
        val user = users.values.firstOrNull { it.openIdAccessToken != null && it.openIdAccessToken in listOf(accessToken, code) }
            ?: throw ApiError(401, "invalid_token", "Access token not recognised")
        return issueToken(user)
    }

    private fun issueToken(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user.id }

    fun userForToken(token: String?): User? = token?.let { tokens[it] }?.let { users[it] }

    fun loginResponse(token: String, user: User) = buildJsonObject {
        put("token", token)
        put("user", buildJsonObject {
            put("id", user.id)
            put("firstName", user.firstName)
            put("lastName", user.lastName)
            put("email", user.email)
            put("countryCode", user.countryCode)
            put("officeId", user.officeId)
            put("permissions", JsonArray(user.permissions.map { JsonPrimitive(it) }))
        })
    }

    // ---- offices, sites, beneficiaries

    fun officeJson(o: Office) = buildJsonObject {
        put("id", o.id); put("name", o.name); put("type", o.type); put("timezone", o.timezone)
    }

    fun sitesOf(user: User): List<Site> =
        sites.values.filter { it.active && (user.siteIds?.contains(it.id) ?: (it.officeId == user.officeId)) }

    fun siteJson(s: Site) = buildJsonObject {
        put("id", s.id); put("createdAt", s.createdAt); put("updatedAt", s.createdAt); put("name", s.name)
        put("address", s.address); put("distributionPointId", s.point.str("id")); put("officeId", s.officeId)
        put("active", s.active); put("distributionPoint", s.point)
    }

    fun beneficiaryJson(b: Beneficiary) = JsonObject(b.json + mapOf(
        "householdMembership" to JsonArray(b.householdIds.map { h ->
            buildJsonObject { put("householdId", h); put("householdName", households[h] ?: h) }
        }),
        "lastDistributionDate" to JsonPrimitive(b.lastDistributionDate),
    ))

    fun beneficiariesAt(siteId: String?, subType: String?): List<Beneficiary> = beneficiaries.values.filter {
        (siteId.isNullOrEmpty() || it.siteId == siteId) &&
            (subType.isNullOrEmpty() || it.subTypes == null || subType in it.subTypes)
    }

    fun beneficiaryByIdNumber(idNumber: String): Beneficiary? = beneficiaries.values.firstOrNull {
        it.json.str("idNumber") == idNumber ||
            (it.json["personalDocuments"] as? JsonArray)?.any { d -> (d as JsonObject).str("idNumber") == idNumber } == true
    }

    // ---- payment instruments

    fun piByCode(code: String): Pi? = pis[code] ?: pis.values.firstOrNull { it.barcode == code || it.scopecardNumber == code }

    fun boxByCode(code: String): Box? = boxes[code] ?: boxes.values.firstOrNull { it.number == code || it.oldNumber == code }

    fun boxPis(boxId: String): List<Pi> = pis.values.filter { it.boxId == boxId }

    /** The instruments that ids (box ids or numbers, instrument ids or barcodes) stand for, less excludedIds. */
    fun resolve(ids: List<String>, excludedIds: List<String>): List<Pi> {
        val excluded = excludedIds.mapNotNull { piByCode(it)?.id }.toSet()
        return ids.flatMap { id ->
            boxByCode(id)?.let { boxPis(it.id) } ?: listOf(piByCode(id) ?: throw ApiError(404, "not_found", "Unknown box or item $id"))
        }.filter { it.id !in excluded }.distinct()
    }

    fun piJson(pi: Pi, withCustodianship: Boolean = true) = buildJsonObject {
        val box = pi.boxId?.let { boxes[it] }
        put("id", pi.id); put("barcode", pi.barcode); put("scopecardNumber", pi.scopecardNumber)
        put("boxNumber", box?.number); put("boxOldNumber", box?.oldNumber); put("currentStatus", pi.currentStatus)
        put("type", pi.type); put("subType", pi.subType); put("sequence", pi.sequence)
        put("lastNumberDigits", pi.lastNumberDigits); put("householdId", pi.householdId)
        put("householdName", pi.householdId?.let { households[it] }); put("cardPhoneNumber", pi.cardPhoneNumber)
        put("validityEnd", pi.validityEnd)
        val c = pi.custodianship
        if (withCustodianship && c != null) put("custodianship", buildJsonObject {
            put("action", c.action); put("createdAt", c.createdAt); put("description", c.description)
            put("fromOfficeId", c.fromOfficeId); put("fromUserId", c.fromUserId); put("fromUserName", c.fromUserName)
            put("status", c.status)
        })
    }

    /** The send-and-receive tab an instrument stands in for the user's office, or null. */
    fun srfTab(pi: Pi, officeId: String?): String? {
        val c = pi.custodianship
        val pending = c != null && c.status in listOf("HANDOVER", "RETURN") && c.action in listOf("CREATE", "REJECT")
        return when {
            // The receiver's list keeps the boxes it denied, so that it can undo the denial.
            pending && c!!.toOfficeId == officeId -> "received"
            pending && c!!.fromOfficeId == officeId -> "handed-over"
            !pending && pi.status == "held" && pi.officeId == officeId -> "held"
            else -> null
        }
    }

    companion object {
        fun load(file: File): Store = Store(kotlinx.serialization.json.Json.parseToJsonElement(file.readText()) as JsonObject)

        fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        /** Reads the ISO dates the app sends (with an offset, with Z, or a bare date). */
        fun parseDate(text: String?): Instant? = text?.takeIf { it.isNotBlank() }?.let {
            runCatching { OffsetDateTime.parse(it).toInstant() }.getOrNull()
                ?: runCatching { Instant.parse(it) }.getOrNull()
                ?: runCatching { LocalDate.parse(it.take(10)).atStartOfDay().toInstant(ZoneOffset.UTC) }.getOrNull()
        }
    }
}

fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
fun JsonObject.int(key: String): Int? = str(key)?.toIntOrNull()
fun JsonObject.bool(key: String): Boolean? = str(key)?.toBooleanStrictOrNull()
fun JsonObject.list(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it as JsonObject } ?: emptyList()
fun JsonObject.strings(key: String): List<String> =
    (this[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.takeUnless { p -> p is JsonNull }?.content } ?: emptyList()
fun jsonArrayOf(items: List<JsonElement>): JsonArray = buildJsonArray { items.forEach { add(it) } }
