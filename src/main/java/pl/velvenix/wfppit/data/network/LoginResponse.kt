/*
 * Decoded login result: a token string and the returned user model.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.UserModel

@Serializable
data class LoginResponse(
    val token: String,
    val user: UserModel
)
