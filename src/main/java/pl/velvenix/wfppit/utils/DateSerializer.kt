/*
 * Serializes Date values as ISO-8601 strings through Joda-Time.
 */
package pl.velvenix.wfppit.utils

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

@Serializer(forClass = Date::class)
object DateSerializer : KSerializer<Date> {
    private val formatter: DateTimeFormatter = ISODateTimeFormat.dateTime()

    override fun deserialize(decoder: Decoder): Date {
        // DateTime.parse reads an ISO date-time with or without an offset, and only the instant in
        // milliseconds is kept.
        return Date(DateTime.parse(decoder.decodeString()).millis)
    }

    override fun serialize(encoder: Encoder, value: Date) {
        // Written in the default time zone, with milliseconds and that zone's offset.
        encoder.encodeString(formatter.print(DateTime(value)))
    }
}
