/*
 * Routes an item click in a list or dropdown to the screen passed as fragment, with action picking
 * both the screen type and what extra is cast to. Actions 0 to 4 each expect a search screen and
 * an AutoCompleteTextView. Action 0 validates the clicked beneficiary here, while actions 1 to 4
 * hand the position to the screen's own handler. Any other value expects a hand-over screen with
 * an office adapter. A fragment or extra that does not match the action fails with a
 * ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import ui.adapters.OfficeSpinnerAdapter
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLSearchByScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsSearchByScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.searchbyname.ZWSearchByNameScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen

/**
 * Consolidated AdapterView.OnItemClickListener.
 */
class ItemClickDispatcher(
    val fragment: BaseFragment,
    val extra: Any,
    private val action: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (action) {
            0 -> {
                val screen = fragment as CDSearchByScreen
                val searchInput = extra as AutoCompleteTextView
                val clickedBeneficiary = screen.searchByBeneficiaries[position] as Beneficiary?
                screen.selectedBeneficiary = clickedBeneficiary
                val beneficiaryId = clickedBeneficiary?.id
                // With a null id no validation runs, but the keyboard is still hidden and the
                // search field still loses focus.
                if (beneficiaryId != null) {
                    // With pending validation on, the selected beneficiary is checked against the
                    // unique and filtered lists; otherwise only its id is validated.
                    if (screen.configuration.current().features.pendingValidation) {
                        screen.viewModel.performPendingBeneficiaryValidation(
                            screen.selectedBeneficiary!!, screen.uniqueBeneficiaries, screen.filteredBeneficiaries)
                    } else {
                        screen.viewModel.performBeneficiaryValidation(beneficiaryId)
                    }
                }
                screen.requireActivity().hideKeyboard()
                searchInput.clearFocus()
            }
            1 -> (fragment as MLSearchByScreen).performBeneficiaryValidationOnItemClick(extra as AutoCompleteTextView, position)

            2 -> (fragment as MZScopecardsSearchByScreen)
                .onBeneficiarySuggestionClick(extra as AutoCompleteTextView, position)

            3 -> (fragment as MZSimCardsSearchByScreen)
                .onBeneficiaryItemClick(extra as AutoCompleteTextView, position)

            4 -> (fragment as ZWSearchByNameScreen).onBeneficiarySelected(extra as AutoCompleteTextView, position)
            else -> {
                val framgment = fragment as SRFHandOverScreen
                val adapter = extra as OfficeSpinnerAdapter
                val selectedOffice = adapter.getItem(position) as Office?
                framgment.activity?.hideKeyboard()

                // Selected only when exactly one available office has the clicked id
                framgment.selectedOffice = framgment.availableOffices.singleOrNull { it.id == selectedOffice?.id }
                // If no single office matched, for example because two offices share the clicked
                // id, the field is emptied; the cursor then moves to the end of the text.
                framgment.binding.officeInput.setText(framgment.selectedOffice?.name?.toString() ?: "")
                framgment.binding.officeInput.setSelection(framgment.binding.officeInput.text.length)
                // The view model keeps its previous office when nothing matched.
                framgment.selectedOffice?.let { framgment.vm.value = framgment.vm.value.copy(office = it) }
            }
        }
    }

}
