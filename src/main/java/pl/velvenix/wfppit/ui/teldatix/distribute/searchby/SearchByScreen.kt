/*
 * Lets the user find a beneficiary by name, phone number or household id, each field backed by its
 * own autocomplete adapter. Each time the view is created, the shared distribute state is cleared
 * of any earlier selection, card, PIN and witness data, and the beneficiary list is reloaded. A
 * state observer then rebuilds four lists from the loaded beneficiaries. The adapters receive
 * these same list objects, and the observer clears and refills them in place rather than replacing
 * them. The configuration decides which search fields are shown, how duplicates are grouped and
 * how the household-id field is labelled.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.ui.binding.SearchByScreenBinding
import app.listeners.SearchByItemClickListener as ItemClickListener
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.TorlaRiaAdapter2
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.HouseholdIdSearchAdapter
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.NameSearchAdapter

class SearchByScreen : BaseDistributeScreen() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` reads below hold only while
     * the view exists.
     */
    var binding: SearchByScreenBinding? = null
    /**
     * Filled by the observer in onViewCreated: beneficiaries with at least one of name, birth date
     * or phone number present.
     */
    val filteredBeneficiaries = ArrayList<Beneficiary>()
    /**
     * The list the adapters show: either the de-duplicated list or the full filtered list,
     * depending on configuration.
     */
    val visibleBeneficiaries = ArrayList<Beneficiary>()
    val uniqueBeneficiaries = ArrayList<Beneficiary>()
    /**
     * Names of filtered beneficiaries left out of the visible list; it stays empty when no
     * de-duplication applies.
     */
    val beneficiaryNames = ArrayList<String>()

    var selectedBeneficiary: Beneficiary? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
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
        // reset state
        distributeSharedVm.value = distributeSharedVm.value.withBeneficiaryId(null).withIdNumber(null).withWitnesses(
                null)
                .withCardNumber(null).withPinNumber(null).withCardPaymentInstrument(
                    null)
                .withIsCardMatched(false).withBeneficiaryDocument(null).withCardStatus(
                    null).withPinPaymentInstrument(null).withIsPinMatched(false)
                .withPinStatus(null).withDocument(
                    distributeSharedVm.documents.getDocument("SEARCH_BY_FIELDS")).withBeneficiaryDocument(null)
                .withSelectedHouseholdId(null).withSelectedHouseholdName(null)
                .withSelectedHouseholdBeneficiaries(emptyList()).withPendingVerificationBeneficiaries(emptyList())
                .withPendingVerificationBeneficiaryName(
                    null).withSelectedHouseholdBeneficiariesGroup(null).withSelectedHouseholdCard(
                    null).withSelectedHouseholdPin(null).withBeneficiary(null).withLastDistributionDate(
                    null)

        // The search fields filter the beneficiaries of the device's list, loaded afresh for each search.
        distributeSharedVm.refreshBeneficiaries()

        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener(ScreenActionClickListener(this, 1))


        // Runs on every state emission. A null beneficiary list is treated as empty, which clears
        // all four lists.
        observe(distributeSharedVm.liveData) { state: DistributeSharedData ->
            val isLoading = state.isLoading
            // While loading, the progress bar shows and all three search fields are disabled, so
            // no search runs against a half-loaded list.
            binding!!.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            val textEnabled = !isLoading
            binding!!.enterNameEditText.isEnabled = textEnabled
            binding!!.enterPhoneNumberEditText.isEnabled = textEnabled
            binding!!.enterHouseholdIdEditText.isEnabled = textEnabled
            val allBeneficiaries = state.beneficiaries ?: emptyList()
            filteredBeneficiaries.clear()
            uniqueBeneficiaries.clear()
            filteredBeneficiaries.addAll(allBeneficiaries.filter{
                // A beneficiary is dropped only when name, birth date and phone number are all
                // null or blank; any one of them keeps it.
                !(it.name.isNullOrBlank() && it.birthDate.isNullOrBlank() && it.phoneNumber.isNullOrBlank())
            })
            // A missing name-search setting gives null here, which is handled the same as false.
            val hideDuplicates = requireConfiguration().state.searchParams.fields.searchByBeneficiaryName?.hideHouseholdNameDuplicates
            if (hideDuplicates == true) {
                val seenCombinations = HashSet<String>()
                // HashSet.add returns false for a key it already holds, so only the first
                // beneficiary with each key is kept. The key is the name, plus the marker
                // "idNumber" when the id is blank, plus the first household's name or
                // "householdName". For example, two "Ana" entries with blank ids in household "H1"
                // both give "AnaidNumberH1", and the second is dropped.
                uniqueBeneficiaries.addAll(filteredBeneficiaries.filter {seenCombinations.add( "${it.name}${if (it.idNumber.isNullOrBlank()) "idNumber" else ""}${it.householdMembership.firstOrNull()?.name ?: "householdName"}")})
            } else {
                val seenCombinations = HashSet<String>()
                // The key here leaves out the household. Two "Ana" entries with non-blank ids both
                // give "Ana", so only the first is kept, whatever household each belongs to.
                uniqueBeneficiaries.addAll(filteredBeneficiaries.filter { seenCombinations.add( "${it.name}${if (it.idNumber.isNullOrBlank()) "idNumber" else ""}")  })
            }

            visibleBeneficiaries.clear()
            if (requireConfiguration().state.searchParams.useUniqueBeneficiaries) {
                visibleBeneficiaries.addAll(uniqueBeneficiaries)
            } else {
                visibleBeneficiaries.addAll(filteredBeneficiaries)
            }
            beneficiaryNames.clear()
            // The set difference depends on Beneficiary equality. When the full filtered list is
            // visible, the difference is empty. mapNotNull skips beneficiaries with no name.
            beneficiaryNames.addAll((filteredBeneficiaries.toSet() - visibleBeneficiaries.toSet()).mapNotNull { it.name })
        }

        // The name adapter is the only one given the de-duplicated list and the hidden names, plus
        // the configured display type.
        val nameAdapter = NameSearchAdapter(
            requireContext(),
            uniqueBeneficiaries,
            beneficiaryNames,
            visibleBeneficiaries,
            requireConfiguration().state.searchParams.displayType)
        binding!!.enterNameEditText.setAdapter(nameAdapter)
        binding!!.enterNameEditText.setOnItemClickListener(ItemClickListener(this, binding!!.enterNameEditText, 4))
        binding!!.enterNameEditText.setOnFocusChangeListener(ClearOnFocusChangeListener(binding!!.enterNameEditText))
        val phoneNumberAdapter = TorlaRiaAdapter2(
            requireContext(), filteredBeneficiaries, visibleBeneficiaries)
        binding!!.enterPhoneNumberEditText.setAdapter(phoneNumberAdapter)
        binding!!.enterPhoneNumberEditText.setOnItemClickListener(ItemClickListener(this, binding!!.enterPhoneNumberEditText, 4))
        binding!!.enterPhoneNumberEditText.setOnFocusChangeListener(ClearOnFocusChangeListener(binding!!.enterPhoneNumberEditText))
        // A configured label replaces both the title and the hint of the household-id field; with
        // no label, the layout's own text stays.
        val householdIdLabel =  requireConfiguration().state.searchParams.fields.searchByHouseholdId?.searchByHouseholdIdLabel
        if (householdIdLabel != null) {
            binding!!.householdIdTitle.text = getString(R.string.search_beneficiary_by, householdIdLabel)
            binding!!.enterHouseholdIdEditText.setHint(getString(R.string.enter_beneficiary, householdIdLabel))
        }
        val householdIdAdapter = HouseholdIdSearchAdapter(requireContext(), filteredBeneficiaries, visibleBeneficiaries)
        binding!!.enterHouseholdIdEditText.setAdapter(householdIdAdapter)
        binding!!.enterHouseholdIdEditText.setOnItemClickListener(
            ItemClickListener(this, binding!!.enterHouseholdIdEditText, 4))
        binding!!.enterHouseholdIdEditText.setOnFocusChangeListener(ClearOnFocusChangeListener(binding!!.enterHouseholdIdEditText))

        val searchParams = requireConfiguration().state.searchParams.fields
        // Each search group is shown only when its flag is exactly true. A missing setting or a
        // false flag hides it.
        binding!!.nameGroup.visibility = if (searchParams.searchByBeneficiaryName?.searchByBeneficiaryName == true) View.VISIBLE else View.GONE
        binding!!.phoneNumberGroup.visibility = if (searchParams.searchByBeneficiaryPhoneNumber?.searchByBeneficiaryPhoneNumber == true) View.VISIBLE else View.GONE
        binding!!.householdIdGroup.visibility = if (searchParams.searchByHouseholdId?.searchByHouseholdId == true) View.VISIBLE else View.GONE
    }
}
