package pl.velvenix.wfppit.utils

import androidx.compose.foundation.text.l_2
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.session.ForceSyncWorker

/**
 * Joda formatters are immutable and thread-safe, so sharing them as top-level values is fine.
 */
val simpleDateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")
val dateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy @ HH:mm")
val dateTimeDashFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd-MM-yyyy HH:mm")
val timeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")
val monthNameFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd MMM yyyy")

/**
 * The ISO dateTime pattern includes milliseconds and an offset, so strings without them fail to
 * parse.
 */
val isoDateTimeFormatter: DateTimeFormatter = ISODateTimeFormat.dateTime()

val isoDateOnlyFormatter: DateTimeFormatter = ISODateTimeFormat.date()

// Parses in the zone given by the configured UTC offset in hours, UTC when none is set.
fun parseIsoDateTime(isoDateString: String): DateTime {
    // An offset in the string still fixes the instant. The zone only decides which local fields
    // are printed. forOffsetHours throws outside -23..23.
    val offsetHours = l_2.e?.invoke() ?: 0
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
    val offset = l_2.e?.invoke()
    // A negative value prints its own minus sign, so 2 gives " (UTC+2)", -3 gives " (UTC-3)" and 0
    // gives " (UTC+0)". With no value there is no suffix, though parsing used UTC.
    val offsetString = offset?.let {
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
    val offset = l_2.e?.invoke()
    val offsetString = offset?.let {
        if (it >= 0) {
            " (UTC+$it)"
        } else {
            " (UTC$it)"
        }
    } ?: ""
    return time + offsetString
}

fun formatDateForLanguage(isoDateTimeString: String, languageCode: String): String {
    // The locale only affects the abbreviated month name from MMM.
    val locale = Locale(languageCode)
    return parseIsoDateTime(isoDateTimeString).toString(
        monthNameFormatter.withLocale(locale)
    )
}

fun formatIsoDateTime(date: DateTime): String {
    return date.toString(isoDateTimeFormatter)
}

/**
 * The cutoff is now plus the country's sync period. With 24 hours at 10:00, the cutoff is 10:00
 * tomorrow, and an endDate of 09:59 tomorrow returns true. Equality returns false.
 */
fun isBeforeCountryCutoff(endDate: Date, country: Country): Boolean {
    val forceSyncDiff = ForceSyncWorker.getSyncPeriodHours(country)
    val cutoffDate = DateTime().plusHours(forceSyncDiff)
    return DateTime(endDate).compareTo(cutoffDate) < 0
}
