// Stand-in for the app's server (stubs/): a small HTTP server on loopback, own code, not the real
// server. It answers the endpoints the app calls from its own store (StubStore); the JDK's
// com.sun.net.httpserver does the HTTP part. Start it with StubServer.start(seed, port) or run
// main(seedFile, port), then enter http://127.0.0.1:<port>/ as the server URL on the login screen.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class StubServer private constructor(val store: StubStore, private val http: HttpServer) {

    val port: Int get() = http.address.port

    /** The base URL the app's Retrofit clients take; it ends in "/". */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            val method = exchange.requestMethod
            when {
                method == "POST" && path == "api/v8/auth/login" -> {
                    val body = readJson(exchange)
                    val email = body["email"]?.jsonPrimitive?.content.orEmpty()
                    val password = body["password"]?.jsonPrimitive?.content.orEmpty()
                    val session = store.login(email, password)
                        ?: return error(exchange, 401, "invalid_credentials", "Wrong email or password")
                    loginResponse(exchange, session)
                }
                method == "POST" && path == "api/v8/auth/token" -> {
                    val accessToken = readJson(exchange)["accessToken"]?.jsonPrimitive?.content.orEmpty()
                    val session = store.loginWithOpenIdToken(accessToken)
                        ?: return error(exchange, 401, "invalid_token", "The sign-in was not accepted")
                    loginResponse(exchange, session)
                }
                else -> {
                    // Every other endpoint needs the bearer token of an open session.
                    val token = bearerToken(exchange)
                    val user = token?.let { store.userForToken(it) }
                        ?: return error(exchange, 401, "unauthorized", "Not logged in")
                    authorized(exchange, method, path, token, user)
                }
            }
        } catch (e: Exception) {
            error(exchange, 400, "bad_request", e.message ?: e.javaClass.simpleName)
        } finally {
            exchange.close()
        }
    }

    private fun authorized(exchange: HttpExchange, method: String, path: String, token: String, user: JsonObject) {
        when {
            method == "GET" && path == "api/v8/auth/me" -> loginResponse(exchange, token to user)
            method == "POST" && path == "api/v7/auth/logout" -> {
                store.logout(token)
                send(exchange, 200, null)
            }
            method == "GET" && path == "api/v7/offices" -> send(exchange, 200, store.offices)
            method == "GET" && path == "api/v7/distribution-sites" -> {
                // A user sees the sites of the office they belong to.
                val officeId = user["officeId"]?.jsonPrimitive?.content
                send(exchange, 200, kotlinx.serialization.json.JsonArray(store.distributionSites.filter {
                    it.jsonObject["officeId"]?.jsonPrimitive?.content == officeId
                }))
            }
            method == "POST" && path == "api/v7/error-report" -> {
                store.errorReports.add(readJson(exchange))
                send(exchange, 200, null)
            }
            else -> error(exchange, 404, "not_found", "No endpoint $method /$path")
        }
    }

    private fun loginResponse(exchange: HttpExchange, session: Pair<String, JsonObject>) =
        send(exchange, 200, buildJsonObject {
            put("token", session.first)
            put("user", store.publicUser(session.second))
        })

    private fun bearerToken(exchange: HttpExchange): String? =
        exchange.requestHeaders["Authorization"].orEmpty()
            .firstOrNull { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()

    private fun readJson(exchange: HttpExchange): JsonObject =
        Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject

    private fun error(exchange: HttpExchange, status: Int, code: String, message: String) =
        send(exchange, status, buildJsonObject {
            put("errorCode", code)
            put("message", message)
        })

    private fun send(exchange: HttpExchange, status: Int, body: JsonElement?) {
        val bytes = body?.toString()?.encodeToByteArray() ?: ByteArray(0)
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Listens on loopback; port 0 takes a free one. */
        fun start(store: StubStore, port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = StubServer(store, http)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val seed = File(args.getOrElse(0) { "stubs/server/seed.json" })
            val server = start(StubStore.fromFile(seed), args.getOrElse(1) { "8080" }.toInt())
            println("stub server listening on ${server.baseUrl}")
        }
    }
}
