/*
 * Builds Retrofit clients that share a caller-supplied OkHttp client and decode JSON with a
 * kotlinx.serialization converter. Each method uses the session's custom URL when it is set and a
 * fixed default otherwise, so the session must be ready before a client is built. Both methods
 * currently produce the same setup.
 */
package pl.velvenix.wfppit.di.modules.http

import kotlinx.serialization.json.Json
import app.network.serialization.FormatSerializer
import app.network.serialization.SerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import pl.velvenix.wfppit.session.AuthSession
import retrofit2.Retrofit

class HttpModule {

    fun apiRetrofitClient(okHttpClient: OkHttpClient, sessionReader: AuthSession): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash, so a custom URL without
        // one makes build throw.
        val baseUrl = sessionReader.customUrl ?: "https://service.example/"

        val contentType = "application/json".toMediaType()
        val json = Json {
            // Fields that the models do not declare are skipped instead of failing decoding.
            ignoreUnknownKeys = true
        }

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(SerializationConverterFactory(contentType, FormatSerializer.JsonFormatSerializer(json)))
            .build()
    }

    fun pit2ApiRetrofitClient(okHttpClient: OkHttpClient, sessionReader: AuthSession): Retrofit {
        val baseUrl = sessionReader.customUrl ?: "https://service.example/"

        val contentType = "application/json".toMediaType()
        val json = Json {
            ignoreUnknownKeys = true
        }

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(SerializationConverterFactory(contentType, FormatSerializer.JsonFormatSerializer(json)))
            .build()
    }
}
