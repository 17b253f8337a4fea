/*
 * Holds a decoded page of JO verification records and IDs to remove, with the timestamp parsed by
 * DateSerializer.
 */
package pl.velvenix.wfppit.data.network

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.countries.jo.JOVerificationDataModel
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * JSON missing nextPage or the ID list decodes to their defaults.
 */
@Serializable
data class JOVerificationDataResponse(
    val nextPage: String? = null,
    @Serializable(with = DateSerializer::class)
    val timestamp: Date,
    val verifications: List<JOVerificationDataModel>,
    val verificationsIdsToRemove: List<String>? = emptyList()
)
