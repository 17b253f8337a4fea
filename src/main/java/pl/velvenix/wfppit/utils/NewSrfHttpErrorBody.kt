/*
 * Serializable holder for a single errorCode string.
 */
package pl.velvenix.wfppit.utils

import kotlinx.serialization.Serializable

@Serializable
data class NewSrfHttpErrorBody (
    val errorCode: String
)
