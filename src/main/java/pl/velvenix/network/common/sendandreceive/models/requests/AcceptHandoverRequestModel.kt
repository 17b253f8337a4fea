package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

/**
 * DTO class for request body in accept handover request
 *
 * @property handoverables handoverables to be accepted
 */
@Serializable
data class AcceptHandoverRequestModel(val handoverables: HandoverablesRequestModel)
