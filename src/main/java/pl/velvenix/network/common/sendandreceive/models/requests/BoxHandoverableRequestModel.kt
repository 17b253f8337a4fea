/*
 * Serializable request entry for one box barcode, with the barcodes of excluded items and an
 * optional date.
 */
package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

@Serializable
data class BoxHandoverableRequestModel(
    val excludedItemsBarcodes: List<String>,
    val boxBarcodeValue: String,
    val date: String? = null
) {
}
