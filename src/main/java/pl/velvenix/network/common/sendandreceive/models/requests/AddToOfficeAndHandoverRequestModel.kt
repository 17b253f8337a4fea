package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

/**
 * DTO class for request body in add to office and handover request
 *
 * @property handoverables handoverables to be added to office and handovered
 */
@Serializable
data class AddToOfficeAndHandoverRequestModel(val handoverables: HandoverablesRequestModel)
