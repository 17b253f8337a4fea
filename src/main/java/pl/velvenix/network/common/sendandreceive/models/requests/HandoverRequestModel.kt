/*
 * Serializable handover request body, with the same single handoverables field as the site-change
 * request.
 */
package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

@Serializable
data class HandoverRequestModel(
    val handoverables: HandoverablesRequestModel
) {
}
