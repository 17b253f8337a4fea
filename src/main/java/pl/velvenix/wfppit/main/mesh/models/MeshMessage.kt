/*
 * Payload of a mesh message: the transaction it concerns, its item type and, optionally, the
 * allowances that changed.
 */
package pl.velvenix.wfppit.main.mesh.models

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.domain.model.DisbursementAllowance

@Serializable
data class MeshMessage(
    val transactionId: String,
    @Serializable(with = MeshItemType.MeshItemTypeSerializer::class)
    val itemType: CodifiedEnum<MeshItemType, String>,
    val updatedAllowances: List<DisbursementAllowance>? = null
)
