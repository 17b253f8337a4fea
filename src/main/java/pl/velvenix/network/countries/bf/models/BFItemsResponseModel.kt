/*
 * Wraps a list of items with a nullable nextPage, a timestamp and a list of strings under
 * toRemove.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.Serializable

@Serializable
data class BFItemsResponseModel(val items: List<BFItemModel>, val nextPage: String?, val timestamp: String, val toRemove: List<String>)
