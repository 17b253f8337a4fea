package pl.velvenix.slf4android

import java.util.logging.Level

/** The log levels of the app's logging, each tied to its java.util.logging level. */
enum class LogLevel(val julLevel: Level) {
    TRACE(Level.FINEST),
    DEBUG(Level.FINE),
    INFO(Level.INFO),
    WARNING(Level.WARNING),
    ERROR(Level.SEVERE);

    companion object {
        /** The most severe level whose threshold the given level reaches; TRACE below all. */
        @JvmStatic
        fun fromLevel(level: Level?): LogLevel {
            val value = level?.intValue() ?: return INFO
            return entries.lastOrNull { value >= it.julLevel.intValue() } ?: TRACE
        }
    }
}
