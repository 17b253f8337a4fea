/*
 * Serializable record of one box, holding its item list and the box's type, subtype and latest
 * action time.
 */
package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable
import pl.velvenix.network.common.sendandreceive.types.ItemSubTypeModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel

/**
 * oldBarcode is the only property with a default, so input may omit it; every other field must be
 * present to decode.
 */
@Serializable
data class SendAndReceiveDetailsBoxModel(
    val id: String,
    val barcode: String,
    val oldBarcode: String? = null,
    val type: ItemTypeModel,
    val subType: ItemSubTypeModel,
    val items: List<SendAndReceiveDetailsItemModel>,
    val lastSendAndReceiveActionAt: String,
)
