/*
 * Pulls the server's error code out of a Retrofit HTTP error body and returns null when there is
 * no response or body, or when the JSON cannot be decoded.
 */
package pl.velvenix.wfppit.utils

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

fun extractErrorMessage(e: HttpException): String? {
    val response = e.response() ?: return null
    val serializer = Json { ignoreUnknownKeys = true }
    return try {
        response.errorBody()?.string()?.let {
            serializer.decodeFromString<NewSrfHttpErrorBody>(it)
        }?.errorCode
    } catch (exception: Exception) {
        exception.printStackTrace()
        null
    }
}
