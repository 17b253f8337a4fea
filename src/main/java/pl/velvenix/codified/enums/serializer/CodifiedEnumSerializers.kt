package pl.velvenix.codified.enums.serializer

import app.codified.CodifiedEnumSerializer
import app.describe.Describable
import kotlinx.serialization.KSerializer
import pl.velvenix.codified.enums.CodifiedEnum

/**
 * The serializer of CodifiedEnum<T, String> over all constants of T.
 */
inline fun <reified T> codifiedEnumSerializer(): KSerializer<CodifiedEnum<T, String>>
        where T : Enum<T>, T : Describable<String> = CodifiedEnumSerializer(enumValues<T>())
