/*
 * Serializable user payload with nullable profile fields and a list of permissions.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.utils.Permission
import pl.velvenix.wfppit.utils.PermissionSerializer

@Serializable
data class UserModel(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val countryCode: String?,
    val officeId: String?,
    val permissions: List<@Serializable(with = PermissionSerializer::class) CodifiedEnum<Permission, String>>
)
