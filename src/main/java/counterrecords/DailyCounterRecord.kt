package counterrecords

import pl.velvenix.domain.common.types.ItemType

/**
 * A daily-counter record under the argument names the save use case passes: the item's barcode is
 * its code, the day it was counted comes second and the site fourth (callers pass date and site).
 */
fun DailyCounterRecord(barcode: String, scopecardNumber: String, itemType: ItemType, boxNumber: String) =
    records.DailyCounterRecord(code = barcode, date = scopecardNumber, type = itemType, siteId = boxNumber)
