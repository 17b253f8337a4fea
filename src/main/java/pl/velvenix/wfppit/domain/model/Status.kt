/*
 * Status values, each carrying a string code that describe and getCode both return.
 * StatusSerializer handles CodifiedEnum-wrapped Status values by passing every call to a
 * CodifiedEnumSerializer, so the descriptor, reading and writing all follow that serializer.
 */
package pl.velvenix.wfppit.domain.model

import app.codified.CodifiedEnumSerializer
import app.describe.Describable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import pl.velvenix.codified.enums.CodifiedEnum

enum class Status(private val code: String) : Describable<String> {
    PREGNANCY("PREGNANCY"),
    BREASTFEEDING("BREASTFEEDING"),
    MOTHERHOOD("MOTHERHOOD"),
    /**
     * The code holds a slash, so the serialized text differs from the constant name FATHER_OTHER.
     */
    FATHER_OTHER("FATHER/OTHER"),
    NOT_SELECTED("NOT_SELECTED");

    override fun describe(): String {
        return code
    }
    fun getCode(): String{
        return code
    }

    object StatusSerializer : KSerializer<CodifiedEnum<Status, String>> {
        /**
         * Built once from values(), so a newly added constant is covered without changing this
         * object.
         */
        private val enumSerializer = CodifiedEnumSerializer(Status.values())

        override val descriptor: SerialDescriptor
            get() = enumSerializer.descriptor

        override fun deserialize(decoder: Decoder): CodifiedEnum<Status, String> =
            enumSerializer.deserialize(decoder)

        override fun serialize(encoder: Encoder, value: CodifiedEnum<Status, String>) {
            enumSerializer.serialize(encoder, value)
        }
    }


}
