package timezone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.joda.time.DateTimeZone
import java.util.TimeZone

/**
 * Follows system time zone changes: on TIMEZONE_CHANGED, Joda-Time's default zone is set to the
 * zone the intent names, or to the system default when it names none or an unknown one.
 */
class ZoneChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getStringExtra("time-zone")
        val zone = try {
            if (id != null) DateTimeZone.forTimeZone(TimeZone.getTimeZone(id)) else null
        } catch (e: IllegalArgumentException) {
            null
        }
        DateTimeZone.setDefault(zone ?: DateTimeZone.forTimeZone(TimeZone.getDefault()))
    }
}
