/*
 * Forwards each non-null text change from the screen's search field to its view model's
 * onSearchBoxTextUpdate, and the other two watcher callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.text.Editable
import android.text.TextWatcher

class SearchBoxTextWatcher(private val screen: SRFHandedOverScreen) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let { query ->
            screen.vm.onSearchBoxTextUpdate(query)
        }
    }
}
