/*
 * Maps box tab states to lowercase hyphenated codes, with a serializer that reads and writes
 * values by those codes.
 */
package pl.velvenix.network.countries.bf.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import pl.velvenix.codified.Codified
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.codified.enums.serializer.codifiedEnumSerializer

@Serializable
@Suppress("unused")
public enum class BFBoxTabModel(override val code: String) : Codified<String> {
    FOR_DISTRIBUTION("for-distribution"),
    DISTRIBUTED("distributed");

    // Serializes the wrapped value by its code, keeping unknown codes
    public object CodifiedSerializer : KSerializer<CodifiedEnum<BFBoxTabModel, String>> by codifiedEnumSerializer()
}
