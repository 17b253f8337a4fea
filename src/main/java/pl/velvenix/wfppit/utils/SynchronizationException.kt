/*
 * Exception for failed synchronization carrying the Retrofit response; its message adds any
 * message found in a JSON error body.
 */
package pl.velvenix.wfppit.utils

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SynchronizationException(
    val response: retrofit2.Response<*>?,
    val reason: String) : Exception(){

    /**
     * With no response, message reads "null Backend message: null".
     */
    constructor() : this(null, "")

    override val message: String?
        get() {
            val json = Json { ignoreUnknownKeys = true }
            // Message sent by the backend in the error body, if it can be read.
            val backendMessage =
                try {
                    // Any failure reading or decoding gives null, so building the message does not
                    // throw.
                    val bodyString = response?.errorBody()?.string()
                    val errorBody = bodyString?.let { json.decodeFromString<HttpErrorBody>(it) }
                    errorBody?.message
                } catch(e: Exception) { null }
            return "${this.response} Backend message: ${backendMessage}"
        }

}
