// Stand-in for the app's server (stubs/): the server's store. Own code, not the real server.
// It holds users with their passwords and permissions, offices, distribution sites, the bearer
// tokens handed out at login and the error logs the app uploads. Seed data comes from seed.json.
package stubs.server

import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class StubStore(seed: JsonObject) {
    private val users: List<JsonObject> = seed["users"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    val offices: JsonArray = seed["offices"]?.jsonArray ?: JsonArray(emptyList())
    val distributionSites: JsonArray = seed["distributionSites"]?.jsonArray ?: JsonArray(emptyList())

    /** Bearer token → user id, for the sessions open now. */
    private val sessions = ConcurrentHashMap<String, String>()

    /** OpenID access token → user email, registered by the OpenID stand-in when it signs a user in. */
    private val openIdTokens = ConcurrentHashMap<String, String>()

    val errorReports: MutableList<JsonElement> = java.util.Collections.synchronizedList(mutableListOf())

    /** The user as the app sees it: every field but the password. */
    fun publicUser(user: JsonObject) = JsonObject(user - "password")

    /** Opens a session for the user with this email and password; null when they do not match. */
    fun login(email: String, password: String): Pair<String, JsonObject>? {
        val user = userByEmail(email) ?: return null
        if (user["password"]?.jsonPrimitive?.content != password) return null
        return openSession(user)
    }

    fun registerOpenIdToken(accessToken: String, email: String) {
        openIdTokens[accessToken] = email
    }

    /** Opens a session for the user an OpenID access token was issued to; null for an unknown token. */
    fun loginWithOpenIdToken(accessToken: String): Pair<String, JsonObject>? {
        val user = openIdTokens[accessToken]?.let { userByEmail(it) } ?: return null
        return openSession(user)
    }

    fun userForToken(token: String): JsonObject? = sessions[token]?.let { id -> users.firstOrNull { it.id() == id } }

    fun logout(token: String) {
        sessions.remove(token)
    }

    private fun openSession(user: JsonObject): Pair<String, JsonObject> {
        val token = UUID.randomUUID().toString()
        sessions[token] = user.id()
        return token to user
    }

    private fun userByEmail(email: String) =
        users.firstOrNull { it["email"]?.jsonPrimitive?.content.equals(email, ignoreCase = true) }

    private fun JsonObject.id() = getValue("id").jsonPrimitive.content

    companion object {
        fun fromFile(file: File) = StubStore(Json.parseToJsonElement(file.readText()).jsonObject)
    }
}
