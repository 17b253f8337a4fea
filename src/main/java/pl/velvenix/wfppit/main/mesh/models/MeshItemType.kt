/*
 * Item types a mesh message may carry, each coded by its own name, with a serializer that reads
 * them into codified enums.
 */
package pl.velvenix.wfppit.main.mesh.models

import app.codified.CodifiedEnumSerializer
import app.describe.Describable
import kotlinx.serialization.KSerializer
import pl.velvenix.codified.enums.CodifiedEnum

enum class MeshItemType(private val code: String): Describable<String> {
    FOOD("FOOD"),
    LNS("LNS");

    /**
     * This code is what describe exposes for each constant.
     */
    override fun describe(): String = code

    internal object MeshItemTypeSerializer:
        KSerializer<CodifiedEnum<MeshItemType, String>> by CodifiedEnumSerializer(values())
}
