package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

/**
 * DTO class for request body in add to office request
 *
 * @property handoverables handoverables to be added to office
 */
@Serializable
data class AddToOfficeRequestModel(val handoverables: HandoverablesRequestModel)
