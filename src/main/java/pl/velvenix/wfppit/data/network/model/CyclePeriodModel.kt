/*
 * Serializable date range whose two required bounds are both converted through DateSerializer, so
 * a missing bound fails decoding.
 */
package pl.velvenix.wfppit.data.network.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer

@Serializable
data class CyclePeriodModel(
    @Serializable(with = DateSerializer::class)
    val from: Date,
    @Serializable(with = DateSerializer::class)
    val to: Date
)
