/*
 * Lets the user find a beneficiary by name, phone number or household id through three
 * autocomplete fields, then hands the picked one to the view model for validation. When the view
 * is created, the shared distribution state is reset to the search-by-fields step. The screen then
 * observes the view model, and each update clears and refills the filtered, unique, displayed and
 * name lists in place. The adapters keep the same list objects they were built with. A picked row
 * goes through performItemClick to validateSelectedBeneficiary, and a feature flag there chooses
 * pending or plain validation.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.ListAdapter
import android.widget.TextView
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.session.SearchByBeneficiaryName
import pl.velvenix.wfppit.session.SearchByBeneficiaryPhoneNumber
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.SearchByHouseholdId
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import app.ui.binding.SearchByScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDScreenClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.TorlaRiaAdapter2
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.HouseholdIdSearchAdapter
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.NameSearchAdapter

class CDSearchByScreen : BaseCDDistributeScreen() {
    private var binding: SearchByScreenBinding? = null
    /**
     * Beneficiaries from the latest state with at least one of name, birth date or phone number
     * non-blank. The phone and household-id adapters and pending validation read this list.
     */
    val filteredBeneficiaries = mutableListOf<Beneficiary>()
    /**
     * In every state update this holds either uniqueBeneficiaries or filteredBeneficiaries, so it
     * is always a subset of filteredBeneficiaries. All three adapters receive it.
     */
    private val displayedBeneficiaries = mutableListOf<Beneficiary>()
    /**
     * filteredBeneficiaries with duplicate name keys removed, keeping the first of each. The
     * observer builds the key.
     */
    val uniqueBeneficiaries = mutableListOf<Beneficiary>()
    /**
     * Set by performItemClick just before validation and never cleared here.
     */
    var selectedBeneficiary: Beneficiary? = null

    /**
     * Names fed to the name adapter, rebuilt in place on every state update.
     */
    private val beneficiaryNames = mutableListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding exists only between onCreateView and onDestroyView, so every binding!! below
        // needs a live view.
        binding = SearchByScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        // Setting this after setupWithNavController replaces NavigationUI's up action with the
        // shared listener, called with code 19.
        binding!!.toolbar.setNavigationOnClickListener(ScreenClickListener(19, this))
        // Reset the distribution state before a new search
        with(viewModel) {
            // Each with-call returns a state, and only the final one is assigned back to value.
            // The current step becomes the document looked up by the SEARCH_BY_FIELDS key.
            value = value.withSelectedBeneficiary(null)
                .withSelectedHousehold(null)
                .withWitnesses(null)
                .withPhoto(null)
                .withSignature(null)
                .withConfirmed(false)
                .withVerificationCode(null)
                .withClearedSelection()
                .withCurrentStep(stepProvider.byKey("SEARCH_BY_FIELDS"))
                .withVerificationCode(null)
                .withCardNumber(null)
                .withCardHolder(null)
                .withEntitlements(emptyList())
                .withDistributedItems(emptyList())
                .withComment(null)
                .withDocumentNumber(null)
                .withDocumentPhoto(null)
                .withError(null)
                .copy()
        }
        observe(viewModel.liveData) {
            // While loading, the spinner shows and all three inputs are disabled so no search
            // starts mid-load.
            binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            binding!!.enterNameEditText.isEnabled = !it.isLoading
            binding!!.enterPhoneNumberEditText.isEnabled = !it.isLoading
            binding!!.enterHouseholdIdEditText.isEnabled = !it.isLoading

            val beneficiariesList = it.beneficiaries ?: emptyList()
            filteredBeneficiaries.clear()
            uniqueBeneficiaries.clear()
            // A beneficiary with a blank name and birth date but phone "123" is kept. One with all
            // three blank or null is dropped.
            filteredBeneficiaries.addAll(beneficiariesList.filter { !it.name.isNullOrBlank() || !it.birthDate.isNullOrBlank() || !it.phoneNumber.isNullOrBlank() })
            // The key is the name, plus the literal "idNumber" when idNumber is blank. So "Ana"
            // with no id gives "AnaidNumber" and "Ana" with id "X1" gives "Ana", and both stay. A
            // second "Ana" with an id is dropped. A null name becomes "null" in the key.
            uniqueBeneficiaries.addAll(filteredBeneficiaries.distinctBy { "${it.name}${if (it.idNumber.isNullOrBlank()) "idNumber" else ""}" })

            displayedBeneficiaries.clear()
            // The primaryBeneficiaryName setting makes the displayed list the de-duplicated one.
            if (configuration.current().settings.primaryBeneficiaryName) {
                displayedBeneficiaries.addAll(uniqueBeneficiaries)
            } else {
                displayedBeneficiaries.addAll(filteredBeneficiaries)
            }
            beneficiaryNames.clear()
            // Because displayed entries come from filteredBeneficiaries, the set union holds the
            // distinct filtered beneficiaries. Null names are skipped, but equal names from
            // different beneficiaries stay.
            beneficiaryNames += (filteredBeneficiaries.toSet() + displayedBeneficiaries.toSet()).mapNotNull { it.name }
        }
        // The adapters are built once with the list objects, so the observer must refill these
        // lists rather than assign new ones.
        val nameAdapter = NameSearchAdapter(requireContext(), uniqueBeneficiaries, beneficiaryNames, displayedBeneficiaries, configuration.current().settings.primaryBeneficiaryPhoneNumber)
        binding!!.enterNameEditText.setAdapter(nameAdapter)
        binding!!.enterNameEditText.setOnItemClickListener { parent, _, pos, _ ->
            performItemClick(parent, pos)
        }
        // Leaving the field empties it. Clearing focus after a pick in validateSelectedBeneficiary
        // also triggers this.
        binding!!.enterNameEditText.onFocusChangeListener = View.OnFocusChangeListener { focusedView, hasFocus ->
            if (!hasFocus) {
                (focusedView as AutoCompleteTextView).setText("")
            }
        }
        // The phone adapter gets the filtered list, while the name adapter gets the unique one.
        val phoneAdapter = TorlaRiaAdapter2(requireContext(), filteredBeneficiaries, displayedBeneficiaries)
        binding!!.enterPhoneNumberEditText.setAdapter(phoneAdapter)
        binding!!.enterPhoneNumberEditText.setOnItemClickListener { parent, _, pos, _ ->
            performItemClick(parent, pos)
        }
        binding!!.enterPhoneNumberEditText.onFocusChangeListener = View.OnFocusChangeListener { focusedView, hasFocus ->
            if (!hasFocus) {
                (focusedView as AutoCompleteTextView).setText("")
            }
        }

        val searchByFields = configuration.current().settings.searchByFields
        // When the household-id configuration names its field, that name is formatted into the
        // title and the hint; otherwise the layout's own texts stay.
        configuration.current().settings.searchByFields.householdIdSimpleConfiguration?.householdId?.let {
            binding!!.householdIdTitle.text = getString(R.string.search_beneficiary_by, it)
            binding!!.enterHouseholdIdEditText.hint = getString(R.string.enter_beneficiary, it)
        }
        val householdIdAdapter = HouseholdIdSearchAdapter(requireContext(), filteredBeneficiaries, displayedBeneficiaries)
        binding!!.enterHouseholdIdEditText.setAdapter(householdIdAdapter)
        binding!!.enterHouseholdIdEditText.setOnItemClickListener { parent, _, pos, _ ->
            performItemClick(parent, pos)
        }
        binding!!.enterHouseholdIdEditText.onFocusChangeListener = View.OnFocusChangeListener { focusedView, hasFocus ->
            if (!hasFocus) {
                (focusedView as AutoCompleteTextView).setText("")
            }
        }
        // A group shows only when its settings object is present and enabled, so a missing
        // configuration hides it.
        binding!!.nameGroup.visibility = if (searchByFields.primaryBeneficiaryName?.enabled == true) View.VISIBLE else View.GONE
        binding!!.phoneNumberGroup.visibility = if (searchByFields.primaryBeneficiaryPhoneNumber?.enabled == true) View.VISIBLE else View.GONE
        binding!!.householdIdGroup.visibility = if (searchByFields.householdIdSimpleConfiguration?.enabled == true) View.VISIBLE else View.GONE
    }

    private fun performItemClick(parent: AdapterView<*>, pos: Int) {
        // The adapter's getItem must return a Beneficiary for this position, or the cast throws.
        selectedBeneficiary = parent.adapter.getItem(pos) as Beneficiary
        validateSelectedBeneficiary()
    }

    /**
     * The picked beneficiary is checked by the flow's view model, which goes on to the collector
     * (the flow's item-click dispatcher does the same for this screen, action 0): with pending
     * validation on, with every beneficiary of the same name; otherwise by its id.
     */
    private fun validateSelectedBeneficiary() {
        // Without a selection nothing is sent, and the keyboard and focus stay as they are.
        val beneficiary = selectedBeneficiary ?: return
        if (configuration.current().features.pendingValidation) {
            // Pending validation receives the whole unique and filtered lists along with the pick,
            // while plain validation receives only the id.
            viewModel.performPendingBeneficiaryValidation(beneficiary, uniqueBeneficiaries, filteredBeneficiaries)
        } else {
            viewModel.performBeneficiaryValidation(beneficiary.id)
        }
        NetworkUtils.hideKeyboard(requireActivity())
        // Clearing focus runs the field's focus listener, which empties its text.
        view?.findFocus()?.clearFocus()
    }
}

// The names this screen reads under, for what stands elsewhere under other names.

/** The lists handed to the search adapters are ArrayLists, as the adapters take them. */
private fun <T> mutableListOf(): ArrayList<T> = ArrayList()

/** The search layout's fields are AutoCompleteTextViews held as Views by its binding. */
private fun <T> View.setAdapter(adapter: T) where T : ListAdapter, T : Filterable =
    (this as AutoCompleteTextView).setAdapter(adapter)

/**
 * Casts the binding's View to AutoCompleteTextView, as setAdapter does.
 */
private fun View.setOnItemClickListener(listener: AdapterView.OnItemClickListener) =
    (this as AutoCompleteTextView).setOnItemClickListener(listener)

private var View.hint: CharSequence?
    get() = (this as TextView).hint
    set(value) { (this as TextView).hint = value }

/**
 * Any receiver that is not a View throws on the cast.
 */
private var Any.visibility: Int
    get() = (this as View).visibility
    set(value) { (this as View).visibility = value }

/** The search-by-fields settings under the names of the fields they show. */
private val SearchByFields.primaryBeneficiaryName: SearchByBeneficiaryName? get() = searchByBeneficiaryName
private val SearchByFields.primaryBeneficiaryPhoneNumber: SearchByBeneficiaryPhoneNumber? get() = searchByBeneficiaryPhoneNumber
private val SearchByBeneficiaryPhoneNumber.enabled: Boolean get() = searchByBeneficiaryPhoneNumber
/**
 * Reads the enabled flag from searchByHouseholdId.
 */
private val SearchByHouseholdId.enabled: Boolean get() = searchByHouseholdId

/** The flow's steps are its documents: a new search starts at the search-by-fields document. */
private val BaseCDDistributeScreen.stepProvider: DocumentHelper get() = documentHelper
/**
 * Looks up the step document by its key.
 */
private fun DocumentHelper.byKey(key: String): Document = getDocument(key)
private fun CDDistributeSharedData.withCurrentStep(step: Document): CDDistributeSharedData = withDocument(step)

/**
 * The household id is stored both as the id and as the name, so a null clears both.
 */
private fun CDDistributeSharedData.withSelectedHousehold(householdId: String?): CDDistributeSharedData =
    withHouseholdId(householdId).withHouseholdName(householdId)

/** Clears the household chosen earlier: its beneficiaries, their groups and its card. */
private fun CDDistributeSharedData.withClearedSelection(): CDDistributeSharedData =
    withSelectedHouseholdBeneficiaries(emptyList()).withSelectedHouseholdBeneficiariesGroup(HashMap()).withSelectedHouseholdCard(null)

/**
 * The document number is stored in the state's id number.
 */
private fun CDDistributeSharedData.withDocumentNumber(number: String?): CDDistributeSharedData = withIdNumber(number)

// The CD state keeps no photo, signature, confirmation, verification code, card holder,
// entitlements, distributed items, comment, document photo or error: clearing them leaves it as it is.
private fun CDDistributeSharedData.withPhoto(photo: Any?): CDDistributeSharedData = this
private fun CDDistributeSharedData.withSignature(signature: Any?): CDDistributeSharedData = this
private fun CDDistributeSharedData.withConfirmed(confirmed: Boolean): CDDistributeSharedData = this
private fun CDDistributeSharedData.withVerificationCode(code: String?): CDDistributeSharedData = this
private fun CDDistributeSharedData.withCardHolder(holder: Any?): CDDistributeSharedData = this
private fun CDDistributeSharedData.withEntitlements(entitlements: List<Any>): CDDistributeSharedData = this
private fun CDDistributeSharedData.withDistributedItems(items: List<Any>): CDDistributeSharedData = this
private fun CDDistributeSharedData.withComment(comment: String?): CDDistributeSharedData = this
private fun CDDistributeSharedData.withDocumentPhoto(photo: Any?): CDDistributeSharedData = this
private fun CDDistributeSharedData.withError(error: Any?): CDDistributeSharedData = this
