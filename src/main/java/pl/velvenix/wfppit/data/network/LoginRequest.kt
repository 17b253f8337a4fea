/*
 * Serializable login credentials, an ApiRequest carrying email and password.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
): ApiRequest
