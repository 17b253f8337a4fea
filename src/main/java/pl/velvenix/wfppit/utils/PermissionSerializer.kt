/*
 * Serializes codified Permission values by passing every call to one CodifiedEnumSerializer built
 * over all Permission entries.
 */
package pl.velvenix.wfppit.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.codified.CodifiedEnumSerializer
import pl.velvenix.codified.enums.CodifiedEnum

object PermissionSerializer : KSerializer<CodifiedEnum<Permission, String>> {
    /**
     * This is a getter rather than a stored value because serializer is initialized below it, and
     * a stored value read here would find serializer still null.
     */
    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    private val serializer = CodifiedEnumSerializer(Permission.entries.toTypedArray())


    override fun deserialize(decoder: Decoder): CodifiedEnum<Permission, String> {
        return serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: CodifiedEnum<Permission, String>) {
        serializer.serialize(encoder, value)
    }
}
