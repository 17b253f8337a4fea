/*
 * Maps an enum that implements Describable to and from a plain string code, wrapping the result as
 * CodifiedEnum. On decode, a code that matches a constant's describe() value becomes Known, and
 * any other code becomes Unknown with the raw text kept. Encoding writes whichever code the
 * wrapper holds, so an unrecognised value is written back unchanged.
 */
package app.codified

import app.describe.Describable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import pl.velvenix.codified.enums.CodifiedEnum

class CodifiedEnumSerializer<T, C>(enumValues: Array<T>) : KSerializer<CodifiedEnum<T, C>>
        where T : Enum<T>, T : Describable<C> {

    /**
     * Reusing the string descriptor makes the value appear on the wire as a bare string primitive.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * Built once per serializer from describe() codes; if two constants share a code, associateBy
     * keeps the later one.
     */
    private val byKey = enumValues
        .associateBy { it.describe() }

    override fun deserialize(decoder: Decoder): CodifiedEnum<T, C> {
        // Codes are always written as strings
        @Suppress("UNCHECKED_CAST")
        val key = decoder.decodeSerializableValue(String.serializer()) as C
        // Example: if one constant describes itself as "A", input "A" gives Known of that
        // constant, while "Z" gives Unknown("Z").
        return byKey[key as String]?.let { CodifiedEnum.Known<T, C>(it) }
            ?: CodifiedEnum.Unknown<T, C>(key)
    }

    override fun serialize(encoder: Encoder, value: CodifiedEnum<T, C>) {
        when (value) {
            is CodifiedEnum.Known ->
                encoder.encodeSerializableValue(String.serializer(), value.value.describe() as String)
            is CodifiedEnum.Unknown ->
                encoder.encodeSerializableValue(String.serializer(), value.value as String)
        }
    }
}
