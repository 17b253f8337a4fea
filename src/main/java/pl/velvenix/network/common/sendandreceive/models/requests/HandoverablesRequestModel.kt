/*
 * Groups box entries and item entries into the payload that both handover and site-change requests
 * embed.
 */
package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

@Serializable
data class HandoverablesRequestModel(
    val boxes: List<BoxHandoverableRequestModel>,
    val items: List<BoxedItemHandoverableRequestModel>
) {
}
