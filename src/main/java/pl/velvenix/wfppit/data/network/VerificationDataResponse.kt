/*
 * Holds one page of verification data plus paging flags and the current cycle; with no defaults,
 * kotlinx.serialization requires every field in the JSON.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.VerificationDataModel

@Serializable
data class VerificationDataResponse(
    val page: Int,
    val itemsPerPage: Int,
    val totalItems: Int,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val data: List<VerificationDataModel>,
    val currentCycle: String,
)
