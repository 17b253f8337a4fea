/*
 * Forwards a spinner selection to the screen's view model as a household id, ignoring items that
 * are not non-blank strings; clearing the selection does nothing.
 */
package app.velbelix

import android.view.View
import android.widget.AdapterView
import pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen

class HouseholdIdSelectionListener(
    private val screen: SelectHouseholdIdScreen
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {

        // The safe cast yields null for items that are not strings, which the check below skips.
        val value = parent.getItemAtPosition(position) as? String?

        if (value != null && value.isNotBlank()) {
            screen.viewModel.onHouseholdIdSelected(
                householdId = value
            )
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) = Unit
}
