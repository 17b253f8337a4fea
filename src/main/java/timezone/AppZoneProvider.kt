package timezone

import android.content.Context
import org.joda.time.tz.ZoneInfoProvider

/**
 * Joda-Time zone data read from the compiled ZoneInfoMap that ships in the joda-time jar, through
 * the app's class loader. Throws IOException when the map cannot be read.
 */
class AppZoneProvider(context: Context) :
    ZoneInfoProvider("org/joda/time/tz/data", context.classLoader)
