/*
 * Clock that reads the device's current time again on every call.
 */
package pl.velvenix.wfppit.utils

import java.util.Date
import org.joda.time.DateTime

class SystemClock : Clock {
    override fun currentDateTime(): DateTime {
        return DateTime()
    }

    override fun currentDate(): Date {
        return Date()
    }
}
