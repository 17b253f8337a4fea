/*
 * Adapts Retrofit's response conversion by handing each body and this converter's serializer to
 * FormatSerializer.fromBody.
 */
package app.network.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import okhttp3.ResponseBody
import retrofit2.Converter

@ExperimentalSerializationApi
internal class ResponseBodyConverter<T>(
        val loader: KSerializer<T>,
        val serializer: FormatSerializer
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        return serializer.fromBody(loader, value)
    }
}
