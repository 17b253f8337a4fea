/*
 * Extends the java.util.logging record with three values fixed at construction: the creating
 * thread's name, a LogLevel derived from the level, and a Date of the timestamp; wrap turns
 * records made elsewhere into this type.
 */
package pl.velvenix.slf4android;

import java.util.Date;
import java.util.logging.Level;

public class LogRecord extends java.util.logging.LogRecord {

    // Name of the thread that creates the record.
    public static final ThreadNameLocal threadNameLocal = new ThreadNameLocal();
    /**
     * ThreadLocal caches the first name it reads on each thread, so a thread renamed later still
     * reports its old name.
     */
    private final String threadName = (String) threadNameLocal.get();

    private final LogLevel logLevel = LogLevel.fromLevel(getLevel());
    private final Date date = new Date(getMillis());

    public LogRecord(Level level, String message) {
        super(level, message);
    }

    public static LogRecord wrap(java.util.logging.LogRecord logRecord) {
        if(logRecord instanceof LogRecord) {
            LogRecord alreadyWrapped = (LogRecord) logRecord;
            return alreadyWrapped;
        } else {
            // The copy takes a new timestamp and the current thread's name, not those of the
            // source record.
            LogRecord wrapped = new LogRecord(logRecord.getLevel(), logRecord.getMessage());
            wrapped.setParameters(logRecord.getParameters());
            wrapped.setLoggerName(logRecord.getLoggerName());
            wrapped.setThreadID(logRecord.getThreadID());
            return wrapped;
        }
    }

    public final Date getDate() {
        return date;
    }

    public final LogLevel getLogLevel() {
        return logLevel;
    }

    public final String getThreadName() {
        return threadName;
    }

    private static final class ThreadNameLocal extends ThreadLocal<String> {
        @Override
        public final String initialValue() {
            return Thread.currentThread().getName();
        }
    }
}
