/*
 * Bridges java.util.logging to android.util.Log. publish() drops records that isLoggable rejects.
 * It formats just the message through RecordFormatter's %message pattern, then picks the logcat
 * priority from the level's integer value.
 */
package logsetup

import android.util.Log
import logging.RecordFormatter
import java.util.logging.Handler
import java.util.logging.LogRecord

/** Writes java.util.logging records to logcat, tagged with the logger's name. */
open class DefaultLogHandler : Handler() {
    override fun publish(record: LogRecord) {
        if (!isLoggable(record)) return
        // A record with no logger name is tagged App.
        val tag = record.loggerName ?: "App"
        val message = RecordFormatter("%message").format(pl.velvenix.slf4android.LogRecord.wrap(record))
        val level = record.level.intValue()
        // Thresholds are checked from highest down. For example, WARNING (900) goes to Log.w, and
        // CONFIG or FINE fall through to Log.d.
        when {
            level >= java.util.logging.Level.SEVERE.intValue() -> Log.e(tag, message, record.thrown)
            level >= java.util.logging.Level.WARNING.intValue() -> Log.w(tag, message, record.thrown)
            level >= java.util.logging.Level.INFO.intValue() -> Log.i(tag, message, record.thrown)
            else -> Log.d(tag, message, record.thrown)
        }
    }

    override fun flush() {
    }

    override fun close() {
    }
}
