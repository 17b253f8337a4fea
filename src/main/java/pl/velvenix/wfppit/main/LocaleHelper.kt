/*
 * Persists the chosen language in SharedPreferences and applies it as the locale of the given
 * context's resources.
 */
package pl.velvenix.wfppit.main

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

class LocaleHelper constructor(
  private val preferences: SharedPreferences
) {

  /**
   * Falls back to "en" when nothing is stored or the stored value is null.
   */
  val language: String
    get() = preferences.getString(SELECTED_LANGUAGE, "en") ?: "en"

  fun setLanguage(context: Context, language: String) {
    val editor = preferences.edit()
    editor.putString(SELECTED_LANGUAGE, language)
    editor.apply()

    val resources = context.resources
    val dm = resources.displayMetrics
    val conf = resources.configuration
    // Lowercases with Locale.ROOT, so "PL" becomes "pl" on any device; the stored value keeps its
    // original casing.
    conf.setLocale(Locale(language.lowercase(Locale.ROOT)))
    resources.updateConfiguration(conf, dm)
  }

  companion object {
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"
  }

}
