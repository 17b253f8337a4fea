/*
 * Maps item phases to codes, with a serializer that reads and writes values by those codes.
 */
package pl.velvenix.network.countries.bf.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import pl.velvenix.codified.Codified
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.codified.enums.serializer.codifiedEnumSerializer

@Serializable
@Suppress("unused")
public enum class BFItemPhaseModel(override val code: String) : Codified<String> {
    /**
     * Each code equals its entry name, so plain enum serialization and CodifiedSerializer write
     * the same string.
     */
    ACTIVE("ACTIVE"),
    REPLACED("REPLACED");

    // Serializes the wrapped value by its code, keeping unknown codes
    public object CodifiedSerializer : KSerializer<CodifiedEnum<BFItemPhaseModel, String>> by codifiedEnumSerializer()
}
