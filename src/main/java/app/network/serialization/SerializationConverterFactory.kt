package app.network.serialization

import java.lang.reflect.Type
import kotlinx.serialization.ExperimentalSerializationApi
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import pl.velvenix.wfppit.data.network.NetworkUtils
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converter factory that builds request and response converters backed by one JSON
 * FormatSerializer and one media type.
 */
@ExperimentalSerializationApi
class SerializationConverterFactory(
        private val contentType: MediaType,
        jsonSerializer: FormatSerializer.JsonFormatSerializer
) : Converter.Factory() {
    /**
     * Stored under the base type, so the converters depend only on the FormatSerializer contract.
     */
    private val serializer: FormatSerializer = jsonSerializer

    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // This local name shadows the field, so the field is reached through this.serializer on
        // the next line.
        val serializer = NetworkUtils.serializerFor(serializer.format.serializersModule, type)
        // Never returns null itself, so Retrofit does not go on to a later factory for this type
        // unless the lookup above fails.
        return RequestBodyConverter(contentType, serializer, this.serializer)
    }

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // The response converter finds its serializer in the same module as the request converter
        // does, so both directions agree on each type.
        val serializer = NetworkUtils.serializerFor(serializer.format.serializersModule, type)
        return ResponseBodyConverter(serializer, this.serializer)
    }
}
