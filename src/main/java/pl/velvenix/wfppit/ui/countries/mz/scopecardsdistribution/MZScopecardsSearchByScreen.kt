/*
 * Shows a search screen that finds a beneficiary by name, phone number or household ID and starts
 * validation of the one picked. On view creation it clears any earlier selection from the shared
 * view model value. Each state emission then refills four lists in place: the usable
 * beneficiaries, a de-duplicated copy, the suggestions and the names. The three search fields get
 * adapters built from these lists. A pick by position from the suggestions leads to one of two
 * validation calls on the view model, chosen by the hideHouseholdNameDuplicates setting.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.view.isVisible
import app.ui.binding.SearchByScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.TorlaRiaAdapter2
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.HouseholdIdSearchAdapter
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.NameSearchAdapter

class MZScopecardsSearchByScreen : BaseMZScopecardsDistributeScreen() {

    /**
     * Set in onCreateView and set back to null in onDestroyView, so the binding!! calls hold only
     * between those two.
     */
    var binding: SearchByScreenBinding? = null

    /**
     * Beneficiaries from the latest state that have a non-blank name, birth date or phone number.
     */
    val beneficiariesToFilter = ArrayList<Beneficiary>()

    /**
     * The list that item-click positions index into: either the de-duplicated list or every usable
     * beneficiary.
     */
    val suggestedBeneficiaries = ArrayList<Beneficiary>()

    /**
     * One beneficiary per name, with a separate slot for entries that lack an ID number.
     */
    val filteredDuplicateNameBeneficiaries = ArrayList<Beneficiary>()

    /**
     * The last beneficiary picked from a suggestion, including ones without an id.
     */
    var selectedBeneficiary: Beneficiary? = null

    val beneficiaryNames = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchByScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so coming back to this screen from a later step also
        // drops the earlier selection, witnesses and card data.
        val viewModel = viewModel.also { viewModel ->
            // Reset the selected beneficiary and the related distribution data before a new search
            val updatedData = viewModel.value.withBeneficiaryId(null).withIdNumber(null).withWitnesses(null)
                    .withCardNumber(null).withCardPaymentInstrument(null).withCardMatched(false)
                    .withBeneficiaryDocument(null).clearCardStatus()
                    .withDocument(viewModel.documentHelper.getDocument("SEARCH_BY_FIELDS"))
                    .withBeneficiaryDocument(null).withSelectedHouseholdId(null)
                    .clearSelectedHouseholdName().withSelectedHouseholdBeneficiaries(emptyList()).withPendingVerificationBeneficiaries(
                        emptyList()).withPendingVerificationBeneficiaryName(null).withSelectedHouseholdBeneficiariesGroup(null)
                    .withSelectedHouseholdCard(null).withBeneficiary(null).clearLastDistributionDate()
            viewModel.value = updatedData
        }
        binding!!.toolbar.apply {
            NavigationUI.setupWithNavController(this, this@MZScopecardsSearchByScreen.findNavController(), appBarConfiguration)
            // Back from the toolbar goes through onBackPressed rather than the default up
            // navigation.
            setNavigationOnClickListener { onBackPressed() }
        }

        // The lists are cleared and refilled here instead of replaced, so the list objects handed
        // to the adapters below stay the same ones.
        observe(viewModel.data) { state ->

            binding!!.progressBar.isVisible = state.isLoading
            // All three fields are disabled while a load is in progress.
            binding!!.enterNameEditText.isEnabled = !state.isLoading
            binding!!.enterPhoneNumberEditText.isEnabled = !state.isLoading
            binding!!.enterHouseholdIdEditText.isEnabled = !state.isLoading

            // A beneficiary with a blank name, birth date and phone number is dropped, because no
            // search field could match it.
            val beneficiaries = state.beneficiaries.orEmpty().filter { !it.name.isNullOrBlank() || !it.birthDate.isNullOrBlank() || !it.phoneNumber.isNullOrBlank() }

            beneficiariesToFilter.clear()
            filteredDuplicateNameBeneficiaries.clear()

            beneficiariesToFilter.addAll(beneficiaries)

            // The key is the name plus "idNumber" when the ID number is blank. For two "Ana"
            // entries, one with an ID and one without, the keys are "Ana" and "AnaidNumber", so
            // both stay. For two "Ana" entries that both have IDs, only the first stays. A null
            // name keys as "null".
            filteredDuplicateNameBeneficiaries.addAll(beneficiariesToFilter
                    .distinctBy { beneficiary -> beneficiary.name.toString() + if (beneficiary.idNumber.isNullOrBlank()) "idNumber" else "" })
            suggestedBeneficiaries.clear()

            // With the setting on, suggestions come from the de-duplicated list, so clicked
            // positions must be read against that list.
            if (configuration.settings.searchBy.hideHouseholdNameDuplicates) {
                suggestedBeneficiaries.addAll(filteredDuplicateNameBeneficiaries)
            } else {
                suggestedBeneficiaries.addAll(beneficiariesToFilter)
            }

            //update beneficiaryNames
            beneficiaryNames.clear()
            // Holds the names of every distinct beneficiary in either list, with null names
            // skipped.
            beneficiaryNames.addAll(
                    beneficiariesToFilter.toSet().plus(suggestedBeneficiaries.toSet()).mapNotNull { beneficiary -> beneficiary.name })
        }

        val nameSearchAdapter = NameSearchAdapter(requireContext(), filteredDuplicateNameBeneficiaries, beneficiaryNames,
                suggestedBeneficiaries, configuration.settings.searchBy.displayType)
        (binding!!.enterNameEditText as AutoCompleteTextView).setAdapter(nameSearchAdapter)
        val enterNameEditText = binding!!.enterNameEditText as AutoCompleteTextView
        // The clicked position is used as an index into suggestedBeneficiaries.
        enterNameEditText.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            performBeneficiaryValidationOnItemClick(enterNameEditText, position)
        }
        // Leaving the field erases what was typed, including after a pick, because the pick clears
        // focus.
        binding!!.enterNameEditText.onFocusChangeListener = View.OnFocusChangeListener { autoCompleteTextView, gainFocus ->
            (autoCompleteTextView as AutoCompleteTextView).takeIf { !gainFocus }?.text?.clear()
        }
        val phoneNumberSearchAdapter = TorlaRiaAdapter2(requireContext(), beneficiariesToFilter, suggestedBeneficiaries)

        (binding!!.enterPhoneNumberEditText as AutoCompleteTextView).setAdapter(phoneNumberSearchAdapter)
        val enterPhoneNumberEditText = binding!!.enterPhoneNumberEditText as AutoCompleteTextView
        enterPhoneNumberEditText.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            performBeneficiaryValidationOnItemClick(enterPhoneNumberEditText, position)
        }
        binding!!.enterPhoneNumberEditText.onFocusChangeListener = View.OnFocusChangeListener { autoCompleteTextView, gainFocus ->
            (autoCompleteTextView as AutoCompleteTextView).takeIf { !gainFocus }?.text?.clear()
        }

        //household id
        configuration.settings.searchBy.searchByFields.searchByHouseholdId?.searchByHouseholdIdLabel?.let { householdIdTitleValue ->
            val householdIdTitle = getString(R.string.search_beneficiary_by, householdIdTitleValue)
            val enterHouseholdText = getString(R.string.enter_beneficiary, householdIdTitleValue)

            binding!!.householdIdTitle.text = householdIdTitle
            (binding!!.enterHouseholdIdEditText as AutoCompleteTextView).hint = enterHouseholdText
        }
        val searchHouseholdId = HouseholdIdSearchAdapter(requireContext(), beneficiariesToFilter, suggestedBeneficiaries)
        (binding!!.enterHouseholdIdEditText as AutoCompleteTextView).setAdapter(searchHouseholdId)
        val enterHouseholdIdEditText = binding!!.enterHouseholdIdEditText as AutoCompleteTextView
        enterHouseholdIdEditText.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            performBeneficiaryValidationOnItemClick(enterHouseholdIdEditText, position)
        }
        binding!!.enterHouseholdIdEditText.onFocusChangeListener = View.OnFocusChangeListener { autoCompleteTextView, gainFocus ->
            (autoCompleteTextView as AutoCompleteTextView).takeIf { !gainFocus }?.text?.clear()
        }

        // A field group is shown only when its flag is exactly true. A missing section or a null
        // flag hides it.
        configuration.settings.searchBy.searchByFields.run {
            val searchByBeneficiaryName = searchByBeneficiaryName?.searchByBeneficiaryName == true
            val searchByBeneficiaryPhoneNumber = searchByBeneficiaryPhoneNumber?.searchByBeneficiaryPhoneNumber == true
            val searchbyHoueholdId = searchByHouseholdId?.searchByHouseholdId == true
            binding!!.nameGroup.visibility = if (searchByBeneficiaryName) View.VISIBLE else View.GONE
            (binding!!.phoneNumberGroup as View).visibility = if (searchByBeneficiaryPhoneNumber) View.VISIBLE else View.GONE
            binding!!.householdIdGroup.visibility = if (searchbyHoueholdId) View.VISIBLE else View.GONE
        }
    }

    /** A picked suggestion, as the item-click dispatcher hands it on. */
    fun onBeneficiarySuggestionClick(autoCompleteTextView: AutoCompleteTextView, position: Int) =
        performBeneficiaryValidationOnItemClick(autoCompleteTextView, position)

    /**
     * Picks the suggestion at the given position, records it and starts validation only if it has
     * an id. Either way, the keyboard is hidden and focus is dropped. A position outside
     * suggestedBeneficiaries throws.
     */
    private fun performBeneficiaryValidationOnItemClick(
            autoCompleteTextView: AutoCompleteTextView,
            position: Int) {

        val beneficiary = suggestedBeneficiaries[position]
        selectedBeneficiary = beneficiary
        beneficiary?.id?.let {
            // With duplicates hidden, the whole beneficiary goes to pending validation together
            // with both lists. Otherwise only its id is passed.
            if (configuration.settings.searchBy.hideHouseholdNameDuplicates) {
                viewModel.performPendingBeneficiaryValidation(selectedBeneficiary!!, filteredDuplicateNameBeneficiaries, beneficiariesToFilter)
            } else {
                viewModel.performBeneficiaryValidation(it)
            }
        }
        NetworkUtils.hideKeyboard(requireActivity())
        // Clearing focus sets off the field's focus listener, which empties the typed text.
        autoCompleteTextView.clearFocus()
    }
}
