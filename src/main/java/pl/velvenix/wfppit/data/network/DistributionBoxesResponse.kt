/*
 * Holds distribution boxes with payment instrument ids, a nextPage value that is null when absent,
 * and a timestamp read and written through DateSerializer.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.DistributionBoxModel
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

@Serializable
data class DistributionBoxesResponse(
        val boxes: List<DistributionBoxModel>,
        val paymentInstrumentIds: List<String>,
        val nextPage: String? = null,
        @Serializable(with = DateSerializer::class)
        val timestamp: Date
)
