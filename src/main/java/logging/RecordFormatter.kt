package logging

import pl.velvenix.slf4android.LogRecord
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats a log record by a pattern: %thread, %message, %level, %logger and %date are replaced by
 * the record's values; {} placeholders in the message take the record's parameters in order.
 */
class RecordFormatter(private val pattern: String) {
    fun format(record: LogRecord): String {
        val message = StringBuilder()
        val text = record.message ?: ""
        val params = record.parameters ?: emptyArray()
        var start = 0
        var param = 0
        while (true) {
            val at = text.indexOf("{}", start)
            if (at < 0 || param >= params.size) break
            message.append(text, start, at).append(params[param++])
            start = at + 2
        }
        message.append(text, start, text.length)
        return pattern
            .replace("%thread", record.threadName ?: "")
            .replace("%message", message.toString())
            .replace("%level", record.logLevel.name)
            .replace("%logger", record.loggerName ?: "")
            .replace("%date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(record.date))
    }
}
