/*
 * Wraps the search-by layout's root and looks up its three autocomplete fields, their groups, a
 * progress view and the toolbar once, when the object is constructed. Callers then read these as
 * typed properties without repeated lookups.
 */
package pl.velvenix.wfppit.cbt.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.Toolbar
import pl.velvenix.wfppit.cbt.R

/** The search-by screen's views with their own types, under the names the MZ SIM cards search screen reads them by. */
class MzSimCardsSearchByScreenBinding(val root: View) {
    val enterNameEditText: AutoCompleteTextView = root.findViewById(R.id.enterNameEditText)
    /**
     * Property names differ from the layout ids here: phoneNumberEditText reads
     * enterPhoneNumberEditText, and householdIdEditText reads enterHouseholdIdEditText.
     */
    val phoneNumberEditText: AutoCompleteTextView = root.findViewById(R.id.enterPhoneNumberEditText)
    val householdIdEditText: AutoCompleteTextView = root.findViewById(R.id.enterHouseholdIdEditText)
    val nameGroup: View = root.findViewById(R.id.nameGroup)
    val phoneNumberGroup: View = root.findViewById(R.id.phoneNumberGroup)
    val householdIdGroup: View = root.findViewById(R.id.householdIdGroup)
    val progressBar: View = root.findViewById(R.id.progressBar)
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    companion object {
        // Never attaches the inflated root to parent, which only lends layout parameters, so the
        // caller must add root to the view tree itself.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            MzSimCardsSearchByScreenBinding(inflater.inflate(R.layout.search_by_screen, parent, false))
    }
}
