/*
 * Serializable summary of one box in a tab listing, with its ids and barcodes, item count, type
 * and subtype, and optional office and site references.
 */
package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable
import pl.velvenix.network.common.sendandreceive.types.ItemSubTypeModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel

/**
 * Only the old id and barcode and the office and site ids have defaults, so decoding fails if any
 * other field is missing.
 */
@Serializable
data class SendAndReceiveTabBoxModel(
    val id: String,
    val barcode: String,
    val oldBarcode: String? = null,
    val oldId: String? = null,
    val itemsCount: Int,
    val type: ItemTypeModel,
    val subType: ItemSubTypeModel,
    val lastSendAndReceiveActionAt: String,
    val fromOfficeId: String? = null,
    val toOfficeId: String? = null,
    val fromDistributionSiteId: String? = null
)
