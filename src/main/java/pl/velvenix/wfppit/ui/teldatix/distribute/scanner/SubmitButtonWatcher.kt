/*
 * Enables the scanner screen's OK button only while the watched text is not blank, checked after
 * every change. The other two callbacks do nothing.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.button.MaterialButton

class SubmitButtonWatcher(private val screen: DistributeScannerScreen) : TextWatcher {

    /**
     * Blank covers null, empty and whitespace-only text, so "  " keeps the button disabled while "
     * 5" enables it.
     */
    override fun afterTextChanged(editable: Editable?) {
        (screen.binding!!.okBtn as MaterialButton).isEnabled = !(editable.isNullOrBlank())
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
