/*
 * Gives each of the two item phases a string code and supplies a kotlinx serializer for
 * CodifiedEnum wrappers of this type, which delegates encoding, decoding and the descriptor to a
 * CodifiedEnumSerializer over all the constants.
 */
package pl.velvenix.network.countries.zw.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.codified.CodifiedEnumSerializer
import app.describe.Describable
import pl.velvenix.codified.enums.CodifiedEnum

@Serializable
enum class ZWItemPhaseModel(private val code: String) : Describable<String> {
    ACTIVE("ACTIVE"),
    REPLACED("REPLACED");

    /**
     * Here each code equals its constant's name, so ACTIVE describes itself as ACTIVE.
     */
    override fun describe(): String = code

    object Serializer : KSerializer<CodifiedEnum<ZWItemPhaseModel, String>> {
        /**
         * Built from values(), which lists both constants in declaration order.
         */
        private val enumSerializer = CodifiedEnumSerializer(values())

        override fun deserialize(decoder: Decoder): CodifiedEnum<ZWItemPhaseModel, String> =
            enumSerializer.deserialize(decoder)

        override val descriptor: SerialDescriptor
            get() = enumSerializer.descriptor

        override fun serialize(encoder: Encoder, value: CodifiedEnum<ZWItemPhaseModel, String>) {
            enumSerializer.serialize(encoder, value)
        }
    }
}
