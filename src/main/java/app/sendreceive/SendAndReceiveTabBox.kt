/*
 * Summarises one box with an item count rather than item records, plus a Joda DateTime timestamp.
 */
package app.sendreceive

import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType

/**
 * Unlike the detail classes, lastSendAndReceiveActionAt is a DateTime, not a String; oldBarcode,
 * oldId and the office and distribution-site ids may all be null.
 */
data class SendAndReceiveTabBox(val id: String,
                                val barcode: String,
                                val oldBarcode: String?,
                                val oldId: String?,
                                val itemsCount: Int,
                                val type: ItemType,
                                val subType: ItemSubType,
                                val lastSendAndReceiveActionAt: DateTime,
                                val fromOfficeId: String?,
                                val toOfficeId: String?,
                                val fromDistributionSiteId: String?)
