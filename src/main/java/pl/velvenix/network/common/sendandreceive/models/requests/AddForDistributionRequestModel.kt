package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

/**
 * DTO class for request body in add for distribution request
 *
 * @property handoverables handoverables to be added for distribution
 */
@Serializable
data class AddForDistributionRequestModel(val handoverables: HandoverablesRequestModel)
