/*
 * Four required integer counts decoded by kotlinx.serialization.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so JSON lacking any key fails to decode.
 */
@Serializable
data class TabsBadgeCount(
        val received: Int,
        val damaged: Int,
        val lost: Int,
        @SerialName("handed-over")
        val handedOver: Int
)
