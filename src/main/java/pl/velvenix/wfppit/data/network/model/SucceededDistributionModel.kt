/*
 * Serializable payload holding the last successful distribution date as an unparsed string.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SucceededDistributionModel(
    val lastDistributionDate: String
)
