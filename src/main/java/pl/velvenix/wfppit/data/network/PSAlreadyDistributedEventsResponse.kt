/*
 * Holds a list of DisbursementAlreadyDistributedEventModel entries, an optional nextPage string
 * and a timestamp.
 */
package pl.velvenix.wfppit.data.network

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.DisbursementAlreadyDistributedEventModel
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * nextPage defaults to null, so input without that key still decodes; timestamp needs
 * DateSerializer.
 */
@Serializable
data class PSAlreadyDistributedEventsResponse(
    val distributions: List<DisbursementAlreadyDistributedEventModel>,
    val nextPage: String? = null,
    @Serializable(with = DateSerializer::class)
    val timestamp: Date,
)
