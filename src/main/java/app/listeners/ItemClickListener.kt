/*
 * Routes a drop-down item click to one of six screens chosen by mode, casting fragment and bind to
 * the types that screen expects. The office screens read the clicked Office from an
 * OfficeSpinnerAdapter. The beneficiary searches get the AutoCompleteTextView and position, either
 * through a companion helper or inline. If mode, fragment and bind do not match, the click fails
 * with a ClassCastException.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import ui.adapters.OfficeSpinnerAdapter
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname.BFSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryNameScreen
import pl.velvenix.wfppit.ui.countries.td.distribution.TDSearchByScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByScreen
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen

/**
 * Item click handler shared by several screens; [mode] selects the screen that
 * [fragment] is and how [bind] is interpreted.
 */
class ItemClickListener(
    private val fragment: Fragment,
    private val bind: Any,
    private val mode: Int,
) : AdapterView.OnItemClickListener {
    /**
     * Mode 0 is the office dialog, 1 to 4 are beneficiary searches, and any other value is the
     * return-cards screen.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> (fragment as ChooseOfficeDialog).run {
                activity?.let { NetworkUtils.hideKeyboard(it) }

                val adapter = bind as OfficeSpinnerAdapter
                // Position refers to the adapter's items, so the office is matched back into the
                // dialog's offices list by its code.
                val office = adapter.getItem(position) as Office?
                selectedOffice = offices.singleOrNull { it.code == office?.code }

                // If no office or more than one share the code, selectedOffice is null and the
                // field is left empty.
                binding!!.officeInput.apply {
                    setText(selectedOffice?.name?.toString() ?: "")
                    // Moves the cursor to the end of the new text, or to 0 when the field is
                    // empty.
                    setSelection(text?.length ?: 0)
                }
            }

            1 -> BFSearchByNameScreen.performBeneficiaryValidationOnItemClick(
                fragment as BFSearchByNameScreen,
                bind as AutoCompleteTextView,
                position
            )

            2 -> NESearchByBeneficiaryNameScreen.onBeneficiaryItemClick(
                fragment as NESearchByBeneficiaryNameScreen,
                bind as AutoCompleteTextView,
                position
            )

            3 -> TDSearchByScreen.onBeneficiaryItemClick(
                fragment as TDSearchByScreen,
                bind as AutoCompleteTextView,
                position
            )

            4 -> (fragment as SearchByScreen).run {
                val cut = bind as AutoCompleteTextView
                // Position indexes visibleBeneficiaries, so that list must be the one the
                // drop-down shows.
                selectedBeneficiary = visibleBeneficiaries[position]
                selectedBeneficiary?.id?.let {
                    // Manual mode validates the whole beneficiary against the unique and filtered
                    // lists; otherwise only the id is sent. A beneficiary with a null id skips
                    // validation entirely.
                    if (configuration.state.settings.isManual) {
                        distributeSharedVm.performPendingBeneficiaryValidation(selectedBeneficiary!!, uniqueBeneficiaries, filteredBeneficiaries)
                    } else {
                        distributeSharedVm.performBeneficiaryValidation(it)
                    }
                }
                NetworkUtils.hideKeyboard(requireActivity())
                cut.clearFocus()
            }

            else -> (fragment as ReturnCardsScreen).run {
                activity?.let { NetworkUtils.hideKeyboard(it) }
                val adapter = bind as OfficeSpinnerAdapter
                // Only the office code, or null, is passed on.
                val office = adapter.getItem(position) as Office?
                selectOfficeByName(office?.code)
            }
        }
    }
}
