/*
 * Holds one page of CGVerificationDataModel records with page position, page size, total count,
 * next/previous flags and a currentCycle string, serializable through kotlinx.serialization.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationDataModel

@Serializable
data class CGVerificationDataResponse(
        val page: Int,
        val itemsPerPage: Int,
        val totalItems: Int,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val currentCycle: String,
        val data: List<CGVerificationDataModel>,
)
