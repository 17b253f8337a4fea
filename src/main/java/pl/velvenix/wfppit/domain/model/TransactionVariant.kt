/*
 * Defines the two transaction variants, a serializer for their codified wrapper, and a lookup that
 * turns a user's permissions into the variant codes they allow.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import pl.velvenix.codified.Codified
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.utils.Permission

enum class TransactionVariant(override val code: String) : Codified<String> {
    FOOD("FOOD"),
    LNS("LNS");

    object CodifiedEnumSerializer : KSerializer<CodifiedEnum<TransactionVariant, String>> {
        private val enumSerializer: KSerializer<CodifiedEnum<TransactionVariant, String>> =
            app.codified.CodifiedEnumSerializer(TransactionVariant.values())
        override fun deserialize(decoder: Decoder) = enumSerializer.deserialize(decoder)

        override val descriptor = enumSerializer.descriptor

        override fun serialize(encoder: Encoder, value: CodifiedEnum<TransactionVariant, String>) =
            enumSerializer.serialize(encoder, value)
    }

    companion object {
        // Codes of the transaction variants that the given permissions allow
        fun variantCodesFor(permissions: List<CodifiedEnum<Permission, *>>) =
            buildList {
                // Output keeps FOOD before LNS, and repeated permissions add each code once; null
                // from getEnumOrNull never matches, so holding both permissions gives ["FOOD",
                // "LNS"] and holding neither gives an empty list.
                if (permissions.any { it.getEnumOrNull() == Permission.FOOD_DISTRIBUTION_DISTRIBUTION })
                    add(FOOD.code)

                if (permissions.any { it.getEnumOrNull() == Permission.FOOD_LNS_DISTRIBUTION })
                    add(LNS.code)
            }
    }
}
