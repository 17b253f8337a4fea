/*
 * Serializable record of one item, which keeps its box's barcode as a plain string.
 */
package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable
import pl.velvenix.network.common.sendandreceive.types.ItemSubTypeModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel

/**
 * No property has a default value, so decoding fails unless every field is present.
 */
@Serializable
data class SendAndReceiveDetailsItemModel(
    val id: String,
    val barcode: String,
    val scopecardNumber: String,
    val boxBarcode: String,
    val type: ItemTypeModel,
    val subType: ItemSubTypeModel,
    val lastSendAndReceiveActionAt: String,
)
