/*
 * Holds one canceled distribution entry; decoding needs all four string fields, none of them
 * nullable.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.Serializable

@Serializable
data class BFCanceledDistributionModel(
    val barcode: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String
)
