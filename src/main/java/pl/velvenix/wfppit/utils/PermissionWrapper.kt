/*
 * Serializable list of permissions, each element encoded and decoded by PermissionSerializer.
 */
package pl.velvenix.wfppit.utils

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum

@Serializable
data class PermissionWrapper(
    val permissions: List<
        @Serializable(with= PermissionSerializer::class)
        CodifiedEnum<Permission, String>
    >
)
