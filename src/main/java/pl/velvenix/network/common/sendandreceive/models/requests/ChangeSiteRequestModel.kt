/*
 * Serializable site-change request body that wraps one set of handoverable boxes and items.
 */
package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

@Serializable
data class ChangeSiteRequestModel(
    val handoverables: HandoverablesRequestModel
) {
}
