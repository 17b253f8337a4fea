/*
 * Adapts Retrofit's request conversion to FormatSerializer by passing each value, with a fixed
 * content type and serialization strategy, to toBody.
 */
package app.network.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

@ExperimentalSerializationApi
internal class RequestBodyConverter<T>(
        private val contentType: MediaType,
        private val saver: SerializationStrategy<T>,
        private val serializer: FormatSerializer
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        // The content type is the one given to this converter, whatever the value.
        return serializer.toBody(contentType, saver, value)
    }
}
