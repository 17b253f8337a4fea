package logsetup

import logging.RecordFormatter
import java.util.logging.Logger

/**
 * The app's logging setup: init() puts the logcat handler on the root java.util.logging logger;
 * patterns turns a pattern into a record formatter.
 */
class LogSetup {
    val patterns = Patterns()

    class Patterns {
        fun compile(pattern: String): RecordFormatter = RecordFormatter(pattern)
    }

    companion object {
        @JvmStatic
        var initialized = false

        @JvmStatic
        val instance = LogSetup()

        @JvmStatic
        fun init() {
            Logger.getLogger("").addHandler(DefaultLogHandler())
        }
    }
}
