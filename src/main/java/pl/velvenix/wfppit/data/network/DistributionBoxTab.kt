/*
 * Lists the box tabs exchanged with the server, each tied to the string code that describe()
 * returns. It also maps tabs onto the domain tab type, where only two entries are supported, and
 * supplies a serializer for codified values of these tabs.
 */
package pl.velvenix.wfppit.data.network

import app.codified.CodifiedEnumSerializer
import app.describe.Describable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab as DomainDistributionBoxTab

enum class DistributionBoxTab(val code: String): Describable<String> {
    DISTRIBUTED("distributed"),
    FOR_DISTRIBUTION("for-distribution"),
    REDEEMED("redeemed"),
    FOR_REDEMPTION("for-redemption"),
    RETURN("return"),
    RETURN_DENIED("return-denied");

    override fun describe() = code

    companion object {
        // Only the distribution tabs have a domain counterpart.
        fun DistributionBoxTab.toDomain(): DomainDistributionBoxTab = when (this) {
            DISTRIBUTED -> DomainDistributionBoxTab.DISTRIBUTED
            FOR_DISTRIBUTION -> DomainDistributionBoxTab.FOR_DISTRIBUTION
            else -> throw IllegalArgumentException("Box tab not supported: $this")
        }
    }

    /**
     * Every member forwards to one CodifiedEnumSerializer built over all six constants, so its
     * descriptor and encoded form are exactly those of that serializer.
     */
    object DistributionBoxTabSerializer: KSerializer<CodifiedEnum<DistributionBoxTab, String>> {
        private val enumSerializer = CodifiedEnumSerializer(values())
        override val descriptor: SerialDescriptor = enumSerializer.descriptor
        override fun deserialize(decoder: Decoder) = enumSerializer.deserialize(decoder)
        override fun serialize(encoder: Encoder, value: CodifiedEnum<DistributionBoxTab, String>) {
            enumSerializer.serialize(encoder, value)
        }

    }
}
