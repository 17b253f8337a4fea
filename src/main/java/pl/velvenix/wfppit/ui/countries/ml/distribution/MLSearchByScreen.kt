/*
 * Lets the user pick a beneficiary by name from an auto-complete list. On view creation it wipes
 * any earlier selection from the shared distribution state, then observes the live data. Each
 * emission toggles the spinner and inputs, and rebuilds the candidate, deduplicated, suggested and
 * name lists in place. Those same list objects are passed once to TorlaRiaAdapter and are later
 * cleared and refilled, never replaced. Picking a suggestion hands that beneficiary and the lists
 * to the view model's pending-beneficiary validation, then hides the keyboard.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.ListAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import torlaria.TorlaRiaAdapter
import app.ui.binding.SearchByScreenBinding
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.domain.model.Beneficiary

class MLSearchByScreen : BaseMLDistributeScreen() {
    private var binding: SearchByScreenBinding? = null
    /**
     * Holds beneficiaries with at least one of name, birth date or phone number non-blank.
     */
    private val beneficiariesToFilter = mutableListOf<Beneficiary>()
    /**
     * Item-click positions index this list, so its order must match the order the adapter shows.
     */
    private val suggestedBeneficiaries = mutableListOf<Beneficiary>()
    /**
     * Keeps one beneficiary per key of name plus whether it has any personal document.
     */
    private val filteredDuplicateNameBeneficiaries = mutableListOf<Beneficiary>()
    /**
     * Holds the names of the candidate and suggested beneficiaries together, with null names
     * dropped.
     */
    val suggestedNames = mutableListOf<String>()

    companion object {
        private fun performBeneficiaryValidationOnItemClick(
            screen: MLSearchByScreen,
            autoCompleteTextView: AutoCompleteTextView,
            i: Int
        ) {
            // The position from the click listener indexes suggestedBeneficiaries directly. The
            // validation also gets the deduplicated and candidate lists.
            screen.suggestedBeneficiaries[i]
                ?.let { beneficiary ->
                    screen.getDistributeSharedVm().performPendingBeneficiaryValidation(
                        beneficiary,
                        screen.filteredDuplicateNameBeneficiaries,
                        screen.beneficiariesToFilter
                    )
                }

            screen.requireActivity().hideKeyboard()
            autoCompleteTextView.clearFocus()
        }

        // Lets a caller pass the field as a plain View. The cast throws ClassCastException if it
        // is not an AutoCompleteTextView.
        private fun performBeneficiaryValidationOnItemClick(screen: MLSearchByScreen, field: View, i: Int) =
            performBeneficiaryValidationOnItemClick(screen, field as AutoCompleteTextView, i)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchByScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Starts each search clean: beneficiary, ID, witnesses, card, household selection, pending
        // list and last distribution date are all reset.
        getDistributeSharedVm().apply {
            updateState(currentState()
                .withBeneficiaryId(null)
                .withIdNumber(null)
                .withWitnesses(null)
                .withCardNumber(null)
                .withCardPaymentInstrument(null)
                .withCardMatched(false)
                .withBeneficiaryDocument(null)
                .clearCardStatus()
                .withDocument(documentHelper.getDocument("SEARCH_BY_FIELDS"))
                .withBeneficiaryDocument(null)
                .clearSelectedHouseholdId()
                .clearSelectedHouseholdName()
                .withSelectedHouseholdBeneficiaries(emptyList())
                .withPendingVerificationBeneficiaries(emptyList())
                .withPendingVerificationBeneficiaryName(null)
                .clearSelectedHouseholdBeneficiariesGroup()
                .clearSelectedHouseholdCard()
                .withBeneficiary(null)
                .withLastDistributionDate(null))
        }
        observe(getDistributeSharedVm().liveData) { data ->
            val binding = this@MLSearchByScreen.binding!!

            val isLoading = data.isLoading
            binding.progressBar.setVisibility(
                if (isLoading) {
                    View.VISIBLE
                } else {
                    View.GONE
                })
            // Inputs are disabled while loading, so no search is entered mid-request.
            binding.enterNameEditText.isEnabled = !isLoading
            binding.phoneNumberEditText.isEnabled = !isLoading
            binding.householdIdEditText.isEnabled = !isLoading
            (data.beneficiaries ?: emptyList()).let { beneficiaries ->
                beneficiariesToFilter.clear()
                filteredDuplicateNameBeneficiaries.clear()

                //Collect the beneficiaries matching minimum search criteria
                beneficiariesToFilter.addAll(
                    beneficiaries.filter { beneficiary ->
                        beneficiary.name.isNullOrBlank().not()
                                || beneficiary.birthDate.isNullOrBlank().not()
                                || beneficiary.phoneNumber.isNullOrBlank().not()
                    })

                //Filter out beneficiaries that repeat the same name and the same presence of an ID
                filteredDuplicateNameBeneficiaries.addAll(
                    beneficiariesToFilter.distinctBy { beneficiary -> beneficiary.name + (if (beneficiary.personalDocuments!!.isNotEmpty()) "idNumber" else "") }
                )
                suggestedBeneficiaries.clear()
                // With pending verification on, suggestions use the deduplicated list. For
                // example, two "Ana" entries without documents collapse to the first. An "Ana"
                // with a document and one without stay apart, as their keys are "AnaidNumber" and
                // "Ana".
                if (configuration.current().distribution.verifyPendingBeneficiaries) {
                    suggestedBeneficiaries.addAll(filteredDuplicateNameBeneficiaries)
                } else {
                    suggestedBeneficiaries.addAll(beneficiariesToFilter)
                }
                suggestedNames.clear()
                // The union is taken as sets, so a beneficiary in both lists gives its name once.
                // Distinct beneficiaries sharing a name still add it once each.
                suggestedNames.addAll((beneficiariesToFilter.toSet() + suggestedBeneficiaries.toSet()).mapNotNull { beneficiary -> beneficiary.name })
            }
        }
        // Created once, after the observer is registered. It receives the mutable lists themselves
        // plus the configured suggestion settings.
        val adapter = TorlaRiaAdapter(requireContext(), filteredDuplicateNameBeneficiaries, suggestedNames, suggestedBeneficiaries, configuration.current().distribution.suggestionSettings)
        with (binding) {
            with(enterNameEditText) {
                setAdapter(adapter)
                this.setOnItemClickListener { _, _, position, _ ->
                    performBeneficiaryValidationOnItemClick(
                        this@MLSearchByScreen,
                        this@with,
                        position
                    )
                }
                // The focus listener is built through the casting helper at the end of the file.
                onFocusChangeListener = ClearFieldOnFocusChangeListener(this)
            }

            // A null beneficiaryName setting counts as disabled, hiding the name group.
            nameGroup.visibility =
                if (configuration.current().distribution.searchByFields.beneficiaryName?.enabled == true) View.VISIBLE
                else View.GONE
            // The phone and household groups are always hidden here, though the loading state
            // still toggles their fields.
            phoneNumberGroup.visibility = View.GONE
            householdIdGroup.visibility = View.GONE
        }
    }
}

// The shared search-by binding holds its search fields as views and its phone-number group as an
// object: the calls below hand on to the views they are, and the phone and household fields are
// read under shorter names.

private val SearchByScreenBinding.phoneNumberEditText: View get() = enterPhoneNumberEditText
private val SearchByScreenBinding.householdIdEditText: View get() = enterHouseholdIdEditText

/**
 * Casts to AutoCompleteTextView, so a receiver of any other type throws ClassCastException.
 */
private fun <T> View.setAdapter(adapter: T) where T : ListAdapter, T : Filterable =
    (this as AutoCompleteTextView).setAdapter(adapter)

private fun View.setOnItemClickListener(listener: AdapterView.OnItemClickListener) =
    (this as AutoCompleteTextView).setOnItemClickListener(listener)

/**
 * The getter and setter cast the receiver to View. This lets binding members typed otherwise, such
 * as the groups, take a visibility.
 */
private var Any.visibility: Int
    get() = (this as View).visibility
    set(value) { (this as View).visibility = value }

/**
 * Converts the View to AutoCompleteTextView before building the listener of the same name.
 */
private fun ClearFieldOnFocusChangeListener(field: View) = ClearFieldOnFocusChangeListener(field as AutoCompleteTextView)
