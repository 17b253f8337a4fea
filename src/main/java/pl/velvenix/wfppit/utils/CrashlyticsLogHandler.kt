/*
 * A java.util.logging handler that formats each loggable record with the given RecordFormatter and
 * adds it to the Crashlytics log when Crashlytics is enabled; flush and close do nothing since
 * nothing is buffered.
 */
package pl.velvenix.wfppit.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.logging.Handler
import java.util.logging.LogRecord
import logging.RecordFormatter

class CrashlyticsLogHandler(val formatter: RecordFormatter): Handler() {
    override fun publish(record: LogRecord) {
        if (!isLoggable(record)) { return }
        val logRecord = pl.velvenix.slf4android.LogRecord.wrap(record)
        val formattedMessage = formatter.format(logRecord)
        if (CrashReporter.crashlyticsEnabled) {
            FirebaseCrashlytics.getInstance().log(formattedMessage)
        }
    }

    override fun flush() {
    }

    override fun close() {
    }
}
