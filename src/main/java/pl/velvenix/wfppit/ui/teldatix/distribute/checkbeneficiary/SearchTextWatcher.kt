/*
 * Re-runs the beneficiary check after every edit of the search field, with no length or validity
 * condition, unlike the document id watcher.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import android.text.Editable
import android.text.TextWatcher

internal class SearchTextWatcher(private val screen: CheckBeneficiaryScreen) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        screen.checkBeneficiary()
    }
}
