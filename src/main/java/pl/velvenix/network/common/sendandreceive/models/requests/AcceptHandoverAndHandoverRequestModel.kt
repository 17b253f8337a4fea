package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

/**
 * DTO class for request body in accept handover and again add handover request
 *
 * @property handoverables handoverables to be accepted and handovered
 */
@Serializable
data class AcceptHandoverAndHandoverRequestModel(val handoverables: HandoverablesRequestModel)
