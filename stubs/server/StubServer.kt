// Stand-in for the app's server: a small local HTTP server, used by the tests and the README's start command, that
// answers the endpoints the app calls (api/v7, api/v8/auth, api/pit2/v1) over its own in-memory Store.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request as the handlers see it. */
class Call(
    val params: Map<String, List<String>>, val path: List<String>, val body: JsonElement?, val user: User?,
    val token: String?,
) {
    fun q(name: String): String? = params[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
    fun qs(name: String): List<String> = (params[name].orEmpty() + params["$name[]"].orEmpty()).filter { it.isNotEmpty() }
    val obj: JsonObject get() = body as? JsonObject ?: throw ApiError(400, "invalid_request", "A JSON object body is expected")
    val me: User get() = user!!
}

internal class Route(val method: String, val pattern: Regex, val open: Boolean, val handler: Store.(Call) -> JsonElement?)

class StubServer(private val port: Int = 0, val store: Store = Store.load(File("stubs/server/seed.json"))) {
    private var server: HttpServer? = null
    private val routes = ArrayList<Route>()

    /** The base URL the app's server setting takes, e.g. http://127.0.0.1:8080/ */
    val url: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): StubServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            createContext("/oauth/authorize") { signIn(it) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Adds a user that can log in; returns its id. */
    fun addUser(email: String, password: String, officeId: String?, countryCode: String?, permissions: List<String>): String =
        synchronized(store) { store.addUser(email, password, officeId, countryCode, permissions) }

    /** Runs [read] on the store while no request changes it. */
    fun <T> read(read: Store.() -> T): T = synchronized(store) { store.read() }

    internal fun route(method: String, path: String, open: Boolean = false, handler: Store.(Call) -> JsonElement?) {
        routes += Route(method, Regex("/api/" + path.replace(Regex("\\{\\w+}"), "([^/]+)")), open, handler)
    }

    private fun handle(exchange: HttpExchange) {
        var status = 200
        var reply: JsonElement?
        try {
            val path = exchange.requestURI.rawPath.trimEnd('/')
            val matches = routes.mapNotNull { r -> r.pattern.matchEntire(path)?.let { r to it } }
            val (route, match) = matches.firstOrNull { it.first.method == exchange.requestMethod }
                ?: throw ApiError(if (matches.isEmpty()) 404 else 405, if (matches.isEmpty()) "not_found" else "method_not_allowed", "No endpoint ${exchange.requestMethod} $path")
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = text.takeIf { it.isNotBlank() }?.let {
                runCatching { Json.parseToJsonElement(it) }.getOrElse { throw ApiError(400, "invalid_json", "Malformed JSON body") }
            }
            reply = synchronized(store) {
                val user = store.userForToken(token)
                if (!route.open && user == null) throw ApiError(401, "unauthorized", "Missing or invalid bearer token")
                val call = Call(query(exchange.requestURI.rawQuery), match.groupValues.drop(1).map { decode(it) }, body, user, token)
                route.handler(store, call)
            }
        } catch (e: ApiError) {
            status = e.code
            reply = errorBody(e.code, e.errorCode, e.message)
        } catch (e: Exception) {
            status = 500
            reply = errorBody(500, "internal_error", e.toString())
        }
        val bytes = reply?.toString()?.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    /**
     * OpenID sign-in stand-in (the identity provider's sign-in page is not rebuilt here): the user named by login_hint
     * and password signs in, and the browser is sent back to redirect_uri with that user's OpenID access token in the query (where AppAuth reads it), which
     * the app then exchanges at v8/auth/token.
     */
    private fun signIn(exchange: HttpExchange) {
        val q = query(exchange.requestURI.rawQuery)
        val redirect = q["redirect_uri"]?.firstOrNull()
        val user = synchronized(store) { store.findUser(q["login_hint"]?.firstOrNull(), q["password"]?.firstOrNull().orEmpty()) }
        if (redirect == null || user?.openIdAccessToken == null) {
            exchange.sendResponseHeaders(if (redirect == null) 400 else 401, -1)
        } else {
            val state = q["state"]?.firstOrNull()?.let { "&state=" + java.net.URLEncoder.encode(it, "UTF-8") }.orEmpty()
            exchange.responseHeaders.add("Location", "$redirect?access_token=${user.openIdAccessToken}&token_type=bearer$state")
            exchange.sendResponseHeaders(302, -1)
        }
        exchange.close()
    }

    private fun errorBody(code: Int, errorCode: String, message: String?) = buildJsonObject {
        put("statusCode", code); put("message", message); put("error", errorCode); put("errorCode", errorCode)
    }

    private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

    private fun query(raw: String?): Map<String, List<String>> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .map { it.substringBefore('=').let(::decode) to decode(it.substringAfter('=', "")) }
        .groupBy({ it.first }, { it.second })

    init {
        authRoutes()
        siteRoutes()
        paymentInstrumentRoutes()
        otherRoutes()
        disbursementRoutes()
        countryVerificationRoutes()
        zimbabweRoutes()
        burkinaFasoRoutes()
    }

    private fun authRoutes() {
        route("POST", "v8/auth/login", open = true) { c ->
            val token = login(c.obj.str("email"), c.obj.str("password"))
            loginResponse(token, userForToken(token)!!)
        }
        route("POST", "v8/auth/token", open = true) { c ->
            val token = loginWithAccessToken(c.obj.str("accessToken"), c.obj.str("code"))
            loginResponse(token, userForToken(token)!!)
        }
        route("GET", "v8/auth/me") { c -> loginResponse(c.token!!, c.me) }
        route("POST", "v7/auth/logout") { c -> tokens.remove(c.token); null }
    }

    private fun siteRoutes() {
        route("GET", "v7/offices") { JsonArray(offices.values.map { officeJson(it) }) }
        route("GET", "v7/distribution-sites") { c -> JsonArray(sitesOf(c.me).map { siteJson(it) }) }
        route("GET", "v7/beneficiaries") { c -> beneficiariesPage(c) }
        route("GET", "v7/beneficiaries/for-card") { c ->
            val pi = piByCode(c.q("cardNumber") ?: "") ?: throw ApiError(404, "not_found", "Unknown card")
            val beneficiary = pi.beneficiaryId?.let { beneficiaries[it] }
                ?: beneficiaries.values.firstOrNull { pi.householdId != null && pi.householdId in it.householdIds }
                ?: throw ApiError(404, "not_found", "The card is not distributed to a beneficiary")
            beneficiaryJson(beneficiary)
        }
        route("GET", "v7/beneficiaries/additional-info") { c ->
            val households = listOfNotNull(c.q("householdId")) + beneficiaryByIdNumber(c.q("idNumber") ?: "")?.householdIds.orEmpty()
            if (households.none { it in this.households }) throw ApiError(404, "not_found", "No beneficiary ${c.q("idNumber") ?: c.q("householdId")}")
            JsonArray(pis.values.filter { it.status == "distributed" && it.householdId in households }.map { pi ->
                buildJsonObject {
                    put("paymentInstrumentType", pi.type)
                    put("officeName", (pi.officeId ?: pi.siteId?.let { sites[it]?.officeId })?.let { offices[it]?.name } ?: "")
                    put("distributionSiteId", pi.siteId)
                }
            })
        }
        route("GET", "v7/beneficiaries/validate-phone-number") { c ->
            val phone = c.q("phoneNumber")
            if (phone == null || pis.values.any { it.cardPhoneNumber == phone } || beneficiaries.values.any { it.json.str("phoneNumber") == phone })
                throw ApiError(409, "phone_number_taken", "The phone number is already in use")
            buildJsonObject { put("status", 200) }
        }
        route("GET", "v7/beneficiaries/{id}/distributions/succeeded") { c ->
            JsonArray(distributions.filter { it.str("beneficiaryId") == c.path[0] || it.str("householdId") == c.path[0] }
                .map { d -> buildJsonObject { put("lastDistributionDate", d.str("date")) } })
        }
        // The collectors that distributions created for the household: those sent with no beneficiary id.
        route("GET", "v7/deliveries/collectors-data/by-household/{id}") { c ->
            JsonArray(distributions.filter { it.str("householdId") == c.path[0] && it.str("beneficiaryId").isNullOrEmpty() }.map { d ->
                buildJsonObject {
                    put("householdId", c.path[0])
                    listOf("birthDate", "idType", "gender", "name", "idNumber", "phoneNumber").forEach { put(it, d.str(it)) }
                }
            })
        }
    }

    private fun Store.beneficiariesPage(c: Call): JsonObject {
        val page = c.q("page")?.toIntOrNull() ?: 1
        val from = Store.parseDate(c.q("fromDate"))
        if (!c.q("siteId").isNullOrEmpty() && c.q("siteId") !in sites) throw ApiError(404, "not_found", "Unknown distribution site")
        val all = beneficiariesAt(c.q("siteId"), c.q("piSubType"))
        val changed = all.filter { from == null || it.updatedAt > from }
        val items = changed.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return buildJsonObject {
            put("beneficiaries", JsonArray(items.map { beneficiaryJson(it) }))
            put("beneficiariesIds", jsonArrayOf((all - changed.toSet()).map { kotlinx.serialization.json.JsonPrimitive(it.id) }))
            put("nextPage", if (changed.size > page * PAGE_SIZE) (page + 1).toString() else null)
            put("timestamp", now())
        }
    }

    companion object {
        const val PAGE_SIZE = 50
        const val BOX_PAGE_SIZE = 20

        fun now(): String = iso(java.time.Instant.now())

        /** An ISO date with its milliseconds always written (Instant.toString leaves out zero ones), as the app parses them. */
        fun iso(time: java.time.Instant): String = isoMillis.format(time)

        private val isoMillis = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").withZone(java.time.ZoneOffset.UTC)

        /** Starts the server on the port given (0 = any free port) and prints its URL; an optional second argument
         * names the seed file. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8080
            val store = Store.load(File(args.getOrNull(1) ?: "stubs/server/seed.json"))
            val server = StubServer(port, store).start()
            println(server.url)
        }
    }
}

fun main(args: Array<String>) = StubServer.main(args)
