/*
 * Records a counter entry keyed by device barcode, date, user and site, with its status.
 */
package app.payment

import pl.velvenix.wfppit.domain.model.DeviceDailyCounterStatus

data class DeviceDailyCounter(
    val barcode: String,
    val date: String,
    val subType: String,
    val user: String,
    val siteId: String,
    val status: DeviceDailyCounterStatus
)
