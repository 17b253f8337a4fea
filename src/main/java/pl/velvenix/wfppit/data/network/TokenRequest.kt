/*
 * Serializable ApiRequest with a required access token; code and redirectUri are optional and
 * default to null.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

@Serializable
data class TokenRequest(val accessToken: String,
                        val code: String? = null,
                        val redirectUri: String? = null) : ApiRequest
