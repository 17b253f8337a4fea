/*
 * Serializable error payload; each field is nullable and is null when absent.
 */
package pl.velvenix.wfppit.utils

import kotlinx.serialization.Serializable

@Serializable
data class HttpErrorBody(
    val statusCode: Int? = null,
    val message: String? = null,
    val error: String? = null,
)
