package records

import pl.velvenix.domain.common.types.ItemType

/**
 * One stored daily-counter entry: the item's code, the day it was counted, its item type and the
 * site it was counted at.
 */
data class DailyCounterRecord(
    val code: String,
    val date: String,
    val type: ItemType,
    val siteId: String,
)
