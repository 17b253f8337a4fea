/*
 * Enables a button on the personal-id screen only while the typed id is non-blank and matches the
 * personal-id format from the country configuration.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.data.network.NetworkUtils

class PSFoodDistributionPersonalIdTextWatcher(private val screen: PSFoodDistributionByPersonalIdScreen) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * This runs after every edit, and the blank check comes first, so empty or whitespace input is
     * never checked against the format.
     */
    override fun afterTextChanged(s: Editable?) {
        (screen._binding!!.j as MaterialButton).isEnabled = !s.isNullOrBlank() &&
            NetworkUtils.matchesFormat(s.toString(), screen.configuration.getConfiguration().country.personalId.format)
    }
}
