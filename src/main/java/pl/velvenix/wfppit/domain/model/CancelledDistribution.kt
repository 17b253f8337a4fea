/*
 * Records a payment instrument's cancelled distribution with an optional user, a date serialized
 * through DateSerializer, and an id that defaults to null.
 */
package pl.velvenix.wfppit.domain.model

import pl.velvenix.wfppit.utils.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class CancelledDistribution(
    val paymentInstrumentId: String,
    val userId: String?,
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val id: Int? = null
)
