/*
 * Describes one box with its barcodes, type, subtype, timestamp and contained item records.
 */
package app.sendreceive

import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType

/**
 * The timestamp is kept as an unparsed String, and only oldBarcode may be null.
 */
data class SendAndReceiveDetailsBox(val id: String,
                                    val barcode: String,
                                    val oldBarcode: String?,
                                    val type: ItemType,
                                    val subType: ItemSubType,
                                    val items: List<SendAndReceiveDetailsItem>,
                                    val lastSendAndReceiveActionAt: String)
