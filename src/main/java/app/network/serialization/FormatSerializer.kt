/*
 * Sets out a pluggable text format for turning HTTP bodies into objects and objects into bodies,
 * with one JSON implementation. The converters call fromBody and toBody. The converter factory
 * reads format only to reach its serializers module when it looks up a serializer for a type.
 */
package app.network.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

@ExperimentalSerializationApi
abstract class FormatSerializer {

    abstract fun <T> fromBody(loader: DeserializationStrategy<T>, body: ResponseBody): T
    abstract fun <T> toBody(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody
    abstract val format: StringFormat

    class JsonFormatSerializer(json: Json) : FormatSerializer() {

        /**
         * Exposed so callers can reach the Json instance's serializersModule.
         */
        override val format: StringFormat = json

        override fun <T> fromBody(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // string() reads the whole response body into memory as text before decoding.
            return format.decodeFromString(loader, body.string())
        }

        override fun <T> toBody(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody {
            // Encodes the whole value to text first, then wraps it with the given media type.
            val string = format.encodeToString(saver, value)
            return string.toRequestBody(contentType)
        }

    }

}
