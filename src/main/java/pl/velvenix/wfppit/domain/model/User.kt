/*
 * Describes a serializable user: identity and contact fields, an office, and a list of codified
 * permissions, each encoded by PermissionSerializer.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.utils.Permission
import pl.velvenix.wfppit.utils.PermissionSerializer

/**
 * Only countryCode has a default, so it alone may be absent from input.
 */
@Serializable
data class User(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val countryCode: String? = null,
    val officeId: String?,
    val permissions: List<@Serializable(with = PermissionSerializer::class) CodifiedEnum<Permission, String>>
)
