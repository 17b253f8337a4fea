/*
 * Serializable tab response holding a required list of box summaries.
 */
package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable

@Serializable
data class SendAndReceiveTabResponseModel(
    val boxes: List<SendAndReceiveTabBoxModel>
)
