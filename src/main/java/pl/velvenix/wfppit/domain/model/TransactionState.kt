/*
 * Transaction states, each carrying a string code equal to its name and exposed only through
 * describe. TransactionStateSerializer serializes CodifiedEnum-wrapped states by delegating the
 * descriptor, decoding and encoding to a CodifiedEnumSerializer over all five constants.
 */
package pl.velvenix.wfppit.domain.model

import app.codified.CodifiedEnumSerializer
import app.describe.Describable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import pl.velvenix.codified.enums.CodifiedEnum

enum class TransactionState(private val code: String) : Describable<String> {
    REQUESTED("REQUESTED"),
    PARTIALLY_DISTRIBUTED("PARTIALLY_DISTRIBUTED"),
    DISTRIBUTED("DISTRIBUTED"),
    FINAL_CHECKED("FINAL_CHECKED"),
    /**
     * UNKNOWN is an ordinary constant; nothing in this enum maps unrecognised codes to it.
     */
    UNKNOWN("UNKNOWN"),;

    override fun describe(): String {
        return code
    }

    object TransactionStateSerializer : KSerializer<CodifiedEnum<TransactionState, String>> {
        /**
         * Built from values(), so the set of accepted constants always matches the enum.
         */
        private val enumSerializer = CodifiedEnumSerializer(TransactionState.values())

        override val descriptor: SerialDescriptor
            get() = enumSerializer.descriptor

        override fun deserialize(decoder: Decoder): CodifiedEnum<TransactionState, String> =
            enumSerializer.deserialize(decoder)

        override fun serialize(encoder: Encoder, value: CodifiedEnum<TransactionState, String>) {
            enumSerializer.serialize(encoder, value)
        }
    }

}
