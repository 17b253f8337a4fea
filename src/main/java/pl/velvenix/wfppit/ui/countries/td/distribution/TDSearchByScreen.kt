/*
 * Lets the user pick a beneficiary from autocomplete suggestions, and only the name search can be
 * made visible here. On view creation it clears the distribute view model's earlier selection
 * state. It then observes the view model's live data, filtering and deduplicating its
 * beneficiaries into lists that are passed to the three search adapters and refilled in place on
 * each update. Picking a suggestion reads the beneficiary at that position from the displayed list
 * and, if it has an id, starts pending validation in the view model with the full and deduplicated
 * lists. The extension helpers at the end let the binding's View-typed fields be used as
 * AutoCompleteTextView and TextView.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.AdapterView
import android.widget.Filterable
import android.widget.ListAdapter
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.ui.binding.SearchByScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.HouseholdIdSearchAdapter
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.NameSearchAdapter
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.TorlaRiaAdapter2 as PhoneNumberSearchAdapter

class TDSearchByScreen : BaseTDDistributeScreen() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Every view model beneficiary with a non-blank name, birth date or phone number; cleared and
     * refilled on each live data update.
     */
    private val beneficiaries = arrayListOf<Beneficiary>()
    /**
     * Rebuilt as a copy of dedupedBeneficiaries on each update; a clicked suggestion's position is
     * looked up here, so it has to line up with the order the adapters list.
     */
    private val displayedBeneficiaries = arrayListOf<Beneficiary>()
    private val dedupedBeneficiaries = arrayListOf<Beneficiary>()
    /**
     * Names for the name adapter: those of all filtered beneficiaries followed by those of the
     * displayed ones, so repeated names are expected.
     */
    private val suggestionNames = arrayListOf<String>()

    private var selectedBeneficiary: Beneficiary? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! accesses below hold only between
     * those two calls.
     */
    private var binding: SearchByScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchByScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.let {
            NavigationUI.setupWithNavController(it, findNavController(), appBarConfiguration)
        }

        binding!!.toolbar.setNavigationOnClickListener(
            DistributeScreenClickListener(
                this,
                2
            )
        )

        val distributeViewModel = getDistributeViewModel()

        // Clears the selection, witness, card and household fields left from an earlier pass and
        // installs the SEARCH_BY_FIELDS document before the observer below starts filling the
        // lists.
        distributeViewModel.value = distributeViewModel.value.withBeneficiaryId(null)
            .withIdNumber(null)
            .withWitnesses(null)
            .withCardNumber(null)
            .withCardPaymentInstrument(null)
            .withCardMatched(false)
            .withBeneficiaryDocument(null)
            .reset()
            .withDocument(distributeViewModel.documentHelper.getDocument("SEARCH_BY_FIELDS"))
            .withBeneficiaryDocument(null)
            .withSelectedHouseholdName(null)
            .resetFlow()
            .withSelectedHouseholdBeneficiaries(listOf())
            .withPendingVerificationBeneficiaries(listOf())
            .withPendingVerificationBeneficiaryName(null)
            .withSelectedHouseholdBeneficiariesGroup(null)
            .withSelectedHouseholdCard(null)
            .withBeneficiary(null)
            .resetAll()

        // Runs for each live data value; while it is loading, the progress bar shows and all three
        // search fields are disabled.
        observe(getDistributeViewModel().liveData){ v ->
            binding!!.progressBar.visibility = if(v.isLoading) View.VISIBLE else View.GONE
            binding!!.enterNameEditText.isEnabled = !v.isLoading
            binding!!.enterPhoneNumberEditText.isEnabled = !v.isLoading
            binding!!.enterHouseholdIdEditText.isEnabled = !v.isLoading

            val viewModelBeneficiaries = v.beneficiaries ?: listOf()
            beneficiaries.clear()
            dedupedBeneficiaries.clear()
            // Keeps a beneficiary if at least one of name, birth date or phone number is
            // non-blank; one with all three null or blank is dropped.
            beneficiaries.addAll(viewModelBeneficiaries.filter {
                val name = it.name
                if(name.isNullOrBlank()){
                    val birthDate = it.birthDate
                    if(birthDate.isNullOrBlank()){
                        val phoneNumber = it.phoneNumber
                        if(phoneNumber.isNullOrBlank()){
                            false
                        }else{
                            true
                        }
                    }else{
                        true
                    }
                }else{
                    true
                }
            })
            // One entry per name; beneficiaries without an id number are keyed apart from those with one
            val uniqueNames = HashSet<String>()
            // HashSet.add returns false for a key already seen, so the first beneficiary with each
            // key wins. Example: "Ana" with an id, "Ana" with an id, then "Ana" without one give
            // keys "Ana", "Ana", "AnaidNumber", so the first and third are kept.
            dedupedBeneficiaries.addAll(beneficiaries.filter { uniqueNames.add("${it.name}${if(it.idNumber.isNullOrBlank()) "idNumber" else ""}") })
            displayedBeneficiaries.clear()
            displayedBeneficiaries.addAll(dedupedBeneficiaries)
            suggestionNames.clear()
            // Example: three filtered beneficiaries of which two survive deduplication give five
            // names.
            suggestionNames.addAll(beneficiaries.toList().plus(displayedBeneficiaries.toList()).map {it.name!!})
        }


        // The same list instances go to every adapter, which is why the observer clears and
        // refills them instead of assigning new lists.
        val nameAdapter = NameSearchAdapter(
            requireContext(),
            dedupedBeneficiaries,
            suggestionNames,
            displayedBeneficiaries,
            configuration.current().distributionConfig.nameSearchOptions
        )
        binding!!.enterNameEditText.setAdapter(nameAdapter)
        val enterNameEditText = binding!!.enterNameEditText
        // The dropdown position is mapped to displayedBeneficiaries in onBeneficiaryItemClick.
        enterNameEditText.setOnItemClickListener { _, _, position, _ ->
            onBeneficiaryItemClick(enterNameEditText, position)
        }
        binding!!.enterNameEditText.onFocusChangeListener =
            ClearFieldOnFocusChangeListener(binding!!.enterNameEditText)

        val phoneNumberAdapter = PhoneNumberSearchAdapter(
            requireContext(),
            beneficiaries,
            displayedBeneficiaries
        )
        binding!!.enterPhoneNumberEditText.setAdapter(phoneNumberAdapter)
        val enterPhoneNumberEditText = binding!!.enterPhoneNumberEditText
        enterPhoneNumberEditText.setOnItemClickListener { _, _, position, _ ->
            onBeneficiaryItemClick(enterPhoneNumberEditText, position)
        }
        binding!!.enterPhoneNumberEditText.onFocusChangeListener =
            ClearFieldOnFocusChangeListener(binding!!.enterPhoneNumberEditText)

        val householdIdFields = configuration.current().distributionConfig.searchByFields.searchByHouseholdId

        val idName = householdIdFields?.searchByHouseholdIdLabel
        // Title and hint are replaced only when the configuration gives a household id label;
        // otherwise the layout's own text stays.
        if(idName != null){
            binding!!.householdIdTitle.text = getString(R.string.search_beneficiary_by, idName)
            binding!!.enterHouseholdIdEditText.hint = getString(R.string.enter_beneficiary, idName)
        }

        val householdIdAdapter = HouseholdIdSearchAdapter(
            requireContext(),
            beneficiaries,
            displayedBeneficiaries
        )
        binding!!.enterHouseholdIdEditText.setAdapter(householdIdAdapter)
        val enterHouseholdIdEditText = binding!!.enterHouseholdIdEditText
        enterHouseholdIdEditText.setOnItemClickListener { _, _, position, _ ->
            onBeneficiaryItemClick(enterHouseholdIdEditText, position)
        }
        binding!!.enterHouseholdIdEditText.onFocusChangeListener =
            ClearFieldOnFocusChangeListener(binding!!.enterHouseholdIdEditText)

        val searchByFields = configuration.current().distributionConfig.searchByFields

        // The name group shows only when the configured flag is exactly true, so null counts as
        // off. The phone and household id groups are always hidden, although their adapters and
        // listeners are still set above.
        binding!!.nameGroup.visibility = if(searchByFields.searchByBeneficiaryName?.searchByBeneficiaryName == true) View.VISIBLE else View.GONE
        binding!!.phoneNumberGroup.visibility = View.GONE
        binding!!.householdIdGroup.visibility = View.GONE
    }

    /** The search fields are AutoCompleteTextViews, held as Views by the search layout's binding. */
    private fun onBeneficiaryItemClick(field: View, position: Int) =
        onBeneficiaryItemClick(field as AutoCompleteTextView, position)

    private fun onBeneficiaryItemClick(autoCompleteTextView: AutoCompleteTextView, position: Int) {
        selectedBeneficiary = displayedBeneficiaries[position]

        // A beneficiary without an id is still stored as selectedBeneficiary but is not sent for
        // validation.
        if (selectedBeneficiary?.id != null) {
            getDistributeViewModel().performPendingBeneficiaryValidation(selectedBeneficiary!!, dedupedBeneficiaries, beneficiaries)
        }

        NetworkUtils.hideKeyboard(requireActivity())
        // If the field had focus, clearing it notifies the field's
        // ClearFieldOnFocusChangeListener.
        autoCompleteTextView.clearFocus()
    }
}

// The search layout's binding holds its fields as Views: the AutoCompleteTextView members they
// are used by, under the same names.

private fun <T> View.setAdapter(adapter: T) where T : ListAdapter, T : Filterable =
    (this as AutoCompleteTextView).setAdapter(adapter)

/**
 * Casts the receiver to AutoCompleteTextView; a receiver of any other type throws
 * ClassCastException.
 */
private fun View.setOnItemClickListener(listener: AdapterView.OnItemClickListener) =
    (this as AutoCompleteTextView).setOnItemClickListener(listener)

/**
 * View has no hint member, so the household id field's hint assignment resolves here and is cast
 * to TextView.
 */
private var View.hint: CharSequence?
    get() = (this as TextView).hint
    set(value) { (this as TextView).hint = value }

/**
 * Member properties win over extensions, so a receiver statically typed as View uses its own
 * visibility; this extension only serves receivers of other static types, casting them to View.
 */
private var Any.visibility: Int
    get() = (this as View).visibility
    set(value) { (this as View).visibility = value }

/**
 * Accepts a View so the binding's fields can be passed directly, forwarding to the
 * AutoCompleteTextView form.
 */
private fun ClearFieldOnFocusChangeListener(field: View) = ClearFieldOnFocusChangeListener(field as AutoCompleteTextView)
