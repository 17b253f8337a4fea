/*
 * Formats and parses dates for display and for the server with Joda-Time formatters. ISO strings
 * pass through parseIsoDateTime, which asks the global onGetTimeZoneListener for the office's UTC
 * offset on every call, so times are shown in UTC until that listener is set. The offset-labelled
 * formatters call the listener again to append a suffix such as " (UTC+2)". The DateFormats object
 * forwards to the top-level functions under one name.
 */
package pl.velvenix.wfppit.utils

import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.session.ForceSyncWorker

val simpleDateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")
val dateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy @ HH:mm")
val dateTimeDashFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd-MM-yyyy HH:mm")
val timeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")
val monthNameFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd MMM yyyy")

/**
 * Full ISO date-time with milliseconds and offset, used both to parse server strings and to print
 * them back.
 */
val isoDateTimeFormatter: DateTimeFormatter = ISODateTimeFormat.dateTime()

/**
 * Date-only ISO form, without a time part.
 */
val isoDateOnlyFormatter: DateTimeFormatter = ISODateTimeFormat.date()

/**
 * Gives the UTC offset in hours of the logged user's office; MainActivity sets it.
 */
var onGetTimeZoneListener: (() -> Int?)? = null

// Parses in the zone given by the configured UTC offset in hours, UTC when none is set.
fun parseIsoDateTime(isoDateString: String): DateTime {
    // An unset listener or a null result gives offset 0, which is UTC; DateTimeZone.forOffsetHours
    // throws IllegalArgumentException for offsets outside -23..+23.
    val offsetHours = onGetTimeZoneListener?.invoke() ?: 0
    // The parsed instant is re-expressed in the office zone, so 10:00:00.000Z read with offset +2
    // yields a DateTime that shows 12:00.
    return isoDateTimeFormatter
        .withZone(DateTimeZone.forOffsetHours(offsetHours))
        .parseDateTime(isoDateString)
}

fun formatSimpleDate(isoDateString: String): String {
    return simpleDateFormatter.print(parseIsoDateTime(isoDateString))
}

fun formatDateTimeWithOffset(isoDateTimeString: String): String {
    val parsedBirth = parseIsoDateTime(isoDateTimeString)
    val date = parsedBirth.toString(dateTimeFormatter)
    // Read separately from the parse, so a null here adds no suffix even though parsing fell back
    // to UTC.
    val offset = onGetTimeZoneListener?.invoke()
    val offsetString = offset?.let {
        // Non-negative offsets need an explicit plus, and negative ones already print their minus,
        // so +2 gives " (UTC+2)" and -5 gives " (UTC-5)".
        if (it >= 0) {
            " (UTC+$it)"
        } else {
            " (UTC$it)"
        }
    } ?: ""
    return date + offsetString
}

fun formatTimeWithOffset(isoDateTimeString: String): String {
    val parsedBirth = parseIsoDateTime(isoDateTimeString)
    val time = parsedBirth.toString(timeFormatter)
    val offset = onGetTimeZoneListener?.invoke()
    val offsetString = offset?.let {
        // Same suffix rule as formatDateTimeWithOffset; only the HH:mm part differs.
        if (it >= 0) {
            " (UTC+$it)"
        } else {
            " (UTC$it)"
        }
    } ?: ""
    return time + offsetString
}

fun formatDateForLanguage(isoDateTimeString: String, languageCode: String): String {
    // The language code only sets the language of the abbreviated month name in "dd MMM yyyy".
    val locale = Locale(languageCode)
    return parseIsoDateTime(isoDateTimeString).toString(
        monthNameFormatter.withLocale(locale)
    )
}

/**
 * Prints in the DateTime's own zone, so the offset in the output follows the input's zone.
 */
fun formatIsoDateTime(date: DateTime): String {
    return date.toString(isoDateTimeFormatter)
}

/**
 * True when endDate lies before now plus the country's sync period in hours; with a period of 24,
 * any end date earlier than this time tomorrow counts.
 */
fun isBeforeCountryCutoff(endDate: Date, country: Country): Boolean {
    val forceSyncDiff = ForceSyncWorker.getSyncPeriodHours(country)
    val cutoffDate = DateTime().plusHours(forceSyncDiff)
    // compareTo compares instants, so the default zone of both DateTimes does not affect the
    // result.
    return DateTime(endDate).compareTo(cutoffDate) < 0
}

/**
 * The formatters and functions above, under the name most callers use.
 */
object DateFormats {
    val isoDateFormatter: DateTimeFormatter = isoDateOnlyFormatter

    fun parseIsoDateTime(isoDateString: String): DateTime =
        pl.velvenix.wfppit.utils.parseIsoDateTime(isoDateString)

    fun formatSimpleDate(isoDateString: String): String =
        pl.velvenix.wfppit.utils.formatSimpleDate(isoDateString)

    fun formatDateTimeWithOffset(isoDateTimeString: String): String =
        pl.velvenix.wfppit.utils.formatDateTimeWithOffset(isoDateTimeString)

    fun formatTimeWithOffset(isoDateTimeString: String): String =
        pl.velvenix.wfppit.utils.formatTimeWithOffset(isoDateTimeString)

    fun formatDateForLanguage(isoDateTimeString: String, languageCode: String): String =
        pl.velvenix.wfppit.utils.formatDateForLanguage(isoDateTimeString, languageCode)

    fun formatIsoDateTime(date: DateTime): String =
        pl.velvenix.wfppit.utils.formatIsoDateTime(date)

    fun isBeforeCountryCutoff(endDate: Date, country: Country): Boolean =
        pl.velvenix.wfppit.utils.isBeforeCountryCutoff(endDate, country)

    /** An ISO date-time string shown as a day, like formatSimpleDate. */
    fun formatDate(isoDateString: String): String = formatSimpleDate(isoDateString)

    /**
     * Unlike formatDate(String), this formats in the device's default zone and not at the office
     * offset.
     */
    fun formatDate(date: Date): String = simpleDateFormatter.print(DateTime(date))

    /** The ISO date-time string the server takes, for example as a sync's "since". */
    fun format(date: Date): String = formatIsoDateTime(DateTime(date))

    /**
     * Same as format(Date), but keeps the given DateTime's zone in the printed offset.
     */
    fun format(date: DateTime): String = formatIsoDateTime(date)
}
