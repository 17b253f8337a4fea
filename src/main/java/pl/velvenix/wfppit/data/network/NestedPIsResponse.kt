/*
 * Describes a decoded page of NestedPaymentInstrumentModel entries, with a hasNextPage flag, a
 * toRemove list of strings and a timestamp.
 */
package pl.velvenix.wfppit.data.network

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.NestedPaymentInstrumentModel
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * kotlinx.serialization has no built-in java.util.Date support, so timestamp goes through
 * DateSerializer.
 */
@Serializable
data class NestedPIsResponse(
    val data: List<NestedPaymentInstrumentModel>,
    val hasNextPage: Boolean,
    val toRemove: List<String>,
    @Serializable(with = DateSerializer::class)
    val timestamp: Date,
)
