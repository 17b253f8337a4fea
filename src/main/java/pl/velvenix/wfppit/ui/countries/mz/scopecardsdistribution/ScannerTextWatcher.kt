package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the OK button enabled only while the code field holds non-blank text, so null, empty and
 * whitespace-only input disable it; the screen's binding must be set.
 */
class ScannerTextWatcher(private val scannerFragment: MZScopecardsDistributeScannerScreen) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        scannerFragment.binding!!.okBtn.isEnabled = !s.isNullOrBlank()
    }
}
