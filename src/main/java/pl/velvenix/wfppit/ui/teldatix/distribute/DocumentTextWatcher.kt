/*
 * Enables the identification screen's OK button after every edit, but only while the text is
 * non-blank and matches the configured manual-identification regex. The other two watcher
 * callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.data.network.NetworkUtils

class DocumentTextWatcher(private val screen: BeneficiaryIdentificationScreen) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // This asserts the screen's binding is non-null, so an edit arriving after the binding is
        // cleared throws.
        val binding = screen.binding!!
        (binding.okBtn as MaterialButton).isEnabled = s != null && !s.isBlank() && NetworkUtils.matchesFormat(s.toString(), screen.configuration.configuration.identifyPICollector.beneficiaryIdentification.manualIdentificationRegex)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
