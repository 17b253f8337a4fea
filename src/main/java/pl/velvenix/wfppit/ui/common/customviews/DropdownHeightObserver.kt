/*
 * Resizes an autocomplete dropdown whenever its adapter data changes: four or fewer entries use
 * WRAP_CONTENT (-2) so the list fits its rows, and more entries get the fixed dimension height.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.database.DataSetObserver
import pl.velvenix.wfppit.cbt.R

class DropdownHeightObserver(private val autoCompleteView: InstantAutoCompleteTextView) :
    DataSetObserver() {

    override fun onChanged() {
        if (autoCompleteView.getAdapter().getCount() <= 4) autoCompleteView.dropDownHeight =
            -2 else autoCompleteView.dropDownHeight =
            autoCompleteView.getResources()
                .getDimensionPixelSize(R.dimen.auto_complete_textview_dropdown_height)
        super.onChanged()
    }
}
