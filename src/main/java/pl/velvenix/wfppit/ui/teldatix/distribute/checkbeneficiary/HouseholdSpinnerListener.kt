/*
 * On any spinner selection, re-runs the beneficiary check and moves focus to nextInput; the
 * screen's binding must still be set when a selection arrives.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import android.view.View
import android.widget.AdapterView

internal class HouseholdSpinnerListener(private val screen: CheckBeneficiaryScreen) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, id: Long) {
        screen.checkBeneficiary()
        screen.binding!!.nextInput.requestFocus()
    }
}
