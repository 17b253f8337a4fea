/*
 * Describes one item with its barcodes, scopecard number, type, subtype and timestamp.
 */
package app.sendreceive

import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType

/**
 * Every field is non-null, including boxBarcode, and the timestamp stays an unparsed String.
 */
data class SendAndReceiveDetailsItem(val id: String,
                                     val barcode: String,
                                     val scopecardNumber: String,
                                     val boxBarcode: String,
                                     val type: ItemType,
                                     val subType: ItemSubType,
                                     val lastSendAndReceiveActionAt: String)
