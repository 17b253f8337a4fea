/*
 * Sets binding.g enabled only while the identification text is non-blank and passes
 * NetworkUtils.isValidInput against the configured input format, checking again after every edit.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.text.Editable
import android.text.TextWatcher
import pl.velvenix.wfppit.data.network.NetworkUtils

class BeneficiaryIdentificationTextWatcher(private val screen: NGBeneficiaryIdentificationScreen) :
    TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val binding = screen.binding

        // For a null Editable the safe call yields null, so the comparison with true is false;
        // otherwise s is smart-cast to non-null for the validity check.
        binding.g.isEnabled =
            s?.isNotBlank() == true && NetworkUtils.isValidInput(
                s.toString(),
                screen.configuration.configuration.verificationMethods.beneficiaryIdentification.inputFormat
            )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Unused.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Unused.
    }
}
