/*
 * Supplies the current moment in two forms; SystemClock reads it from the device.
 */
package pl.velvenix.wfppit.utils

import java.util.Date
import org.joda.time.DateTime

interface Clock {
    fun currentDateTime(): DateTime
    fun currentDate(): Date
}
