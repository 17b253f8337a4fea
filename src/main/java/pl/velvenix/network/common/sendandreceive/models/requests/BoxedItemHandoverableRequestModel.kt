/*
 * Serializable request entry that names one item by its barcode, with an optional date.
 */
package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

@Serializable
data class BoxedItemHandoverableRequestModel(
    val barcodeValue: String,
    val date: String? = null
) {
}
