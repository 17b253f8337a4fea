/*
 * Handles a pick in a language list: it looks up the chosen entry in the locales array, and only
 * when that differs from the current language does it store it, drop the logout message extra and
 * recreate.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import android.view.View
import android.widget.AdapterView
import pl.velvenix.wfppit.cbt.R

class LocaleSelectionListener(val screen: LoginScreen) :
        AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (parent == null) return
        val languages = screen.p().getStringArray(R.array.locales)
        val language = languages[position] ?: return
        val localeHelper = screen.localeHelper
        // A pick that repeats the current language does nothing, so re-selecting it never triggers
        // a recreate.
        if (language != localeHelper.language) {
            localeHelper.setLanguage(screen.W(), language)
            val bundle = screen.V().intent
            bundle.removeExtra("logout_message_arg")
            screen.j()?.recreate()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
