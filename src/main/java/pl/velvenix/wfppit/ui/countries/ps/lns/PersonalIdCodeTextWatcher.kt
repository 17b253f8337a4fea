/*
 * Enables the bound MaterialButton only while the typed personal ID is non-blank and
 * NetworkUtils.isValidCode accepts it against the configured personal-ID pattern.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.data.network.NetworkUtils

class PersonalIdCodeTextWatcher(private val screen: PSLNSDistributionByPersonalIdScreen) : TextWatcher{
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The blank check short-circuits, so empty or whitespace-only text disables the button without
     * reading the configuration. The pattern is read again from the current configuration on every
     * edit.
     */
    override fun afterTextChanged(editable: Editable?) {
        (screen.binding!!.j as MaterialButton).isEnabled = editable?.isNotBlank() == true && NetworkUtils.isValidCode(
            editable.toString(),
            screen.configuration.current().distribution.personalId.pattern
        )
    }

}
