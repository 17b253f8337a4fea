package prefs

import android.content.SharedPreferences
import org.joda.time.DateTime

/** Reads a date stored by putPreferenceDate; null when the key holds none (PersistentUserSession.reset writes ""). */
fun getPreferenceDate(preferences: SharedPreferences, key: String): DateTime? =
    (preferences.all[key] as? Long)?.let { DateTime(it) }

/** Stores the date as epoch milliseconds; null removes the key. */
fun putPreferenceDate(preferences: SharedPreferences, key: String, date: DateTime?) {
    val editor = preferences.edit()
    if (date == null) editor.remove(key) else editor.putLong(key, date.millis)
    editor.apply()
}
