/*
 * Serializable page of ZWItemModel entries with a nullable nextPage, a timestamp and toRemove
 * strings.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

@Serializable
data class ZWItemsResponseModel(
    val items: List<ZWItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>,
)
