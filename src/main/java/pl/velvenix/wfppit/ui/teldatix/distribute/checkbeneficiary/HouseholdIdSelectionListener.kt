/*
 * Forwards the household id chosen in the spinner to the shared distribute view model; a
 * non-string item becomes null and, like the trailing empty option, is skipped as blank.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import android.view.View
import android.widget.AdapterView

internal class HouseholdIdSelectionListener(private val screen: ChooseHouseholdIdScreen) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, id: Long) {
        (parent.getItemAtPosition(i) as? String).run {
            if (!isNullOrBlank()) {
                screen.distributeSharedVM.selectHouseholdId(this)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) = Unit
}
