/*
 * Gives each of the two box tabs a string code and supplies a kotlinx serializer for CodifiedEnum
 * wrappers of this type, which hands every call to a CodifiedEnumSerializer built from all the
 * constants.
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
enum class ZWBoxTabModel(private val code: String) : Describable<String> {
    FOR_DISTRIBUTION("for-distribution"),
    DISTRIBUTED("distributed");

    /**
     * Returns the code rather than the name, so FOR_DISTRIBUTION describes itself as
     * for-distribution.
     */
    override fun describe(): String = code

    object Serializer : KSerializer<CodifiedEnum<ZWBoxTabModel, String>> {
        /**
         * Built from values(), which lists every constant in declaration order.
         */
        private val enumSerializer = CodifiedEnumSerializer(values())

        override fun deserialize(decoder: Decoder): CodifiedEnum<ZWBoxTabModel, String> =
            enumSerializer.deserialize(decoder)

        override val descriptor: SerialDescriptor
            get() = enumSerializer.descriptor

        override fun serialize(encoder: Encoder, value: CodifiedEnum<ZWBoxTabModel, String>) {
            enumSerializer.serialize(encoder, value)
        }
    }
}
