/*
 * Serializable pair of counts: items handed over and items received.
 */
package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable

@Serializable
data class SendAndReceiveCountsModel(
    val handedOver: Int,
    val received: Int
)
