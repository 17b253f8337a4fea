package prefs

import android.content.SharedPreferences
import org.joda.time.DateTime

/** Reads a date stored by putPreferenceDate; null when the key holds none. */
fun getPreferenceDate(preferences: SharedPreferences, key: String): DateTime? =
    if (preferences.contains(key)) DateTime(preferences.getLong(key, 0L)) else null

/** Stores the date as epoch milliseconds; null removes the key. */
fun putPreferenceDate(preferences: SharedPreferences, key: String, date: DateTime?) {
    val editor = preferences.edit()
    if (date == null) editor.remove(key) else editor.putLong(key, date.millis)
    editor.apply()
}
