/*
 * Searches beneficiaries by name through an autocomplete field. The field's NameSearchAdapter is
 * built with the fragment's own lists. On each emission, the observer of the view model's
 * SearchByZenraVikData clears and refills those lists in place, so the adapter sees the new
 * contents through the same references. Picking a suggestion passes that beneficiary and the
 * filtered lists to performPendingBeneficiaryValidation. The observer is registered before
 * setBeneficiariesList is called, so it sees any state that call produces.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.activity.addCallback as addBackCallback
import app.ui.binding.AutoCompleteProgressBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.NameSearchAdapter
import app.searchverify.SearchByZenraVikData
import androidx.viewbinding.ViewBindings

class NESearchByBeneficiaryNameScreen : NESearchByBaseFragment() {
    private var binding: AutoCompleteProgressBinding? = null

    /**
     * Beneficiaries from the latest state that have at least one of name, birth date or phone
     * number.
     */
    private val beneficiariesToFilter = mutableListOf<Beneficiary>()
    private val beneficiaries = mutableListOf<Beneficiary>()
    /**
     * First occurrence of each dedup key from beneficiariesToFilter; beneficiaries holds the same
     * items in the same order.
     */
    private val filteredDuplicateNameBeneficiaries = arrayListOf<Beneficiary>()
    private val excludedNames = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addBackCallback(this) {
            // Back press first resets the flow data to a fresh SearchByZenraVikData; the toolbar's
            // up arrow pops the back stack directly and skips this reset.
            viewModel.setValue(SearchByZenraVikData.create())
            viewModel.navigator.navigateBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ne_search_by_name_screen, container, false)
        var id = R.id.enterNameEditText
        // Binds the layout's required views; stops at the first one that is missing
        run {
            val enterNameEditText = ViewBindings.findChildViewById<AutoCompleteTextView>(view, id) ?: return@run
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.searchByNameTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run

            val root = view as ConstraintLayout
            binding = AutoCompleteProgressBinding(root, enterNameEditText, progressBar, toolbar, 1)
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            NavigationUI.setupWithNavController(toolbar, this@NESearchByBeneficiaryNameScreen.findNavController(), appBarConfiguration)
            toolbar.setNavigationOnClickListener {
                this@NESearchByBeneficiaryNameScreen.findNavController().popBackStack()
            }

            val nameSearchAdapter =
                NameSearchAdapter(
                    requireContext(),
                    filteredDuplicateNameBeneficiaries,
                    excludedNames,
                    beneficiaries,
                    NameSearchDisplayHouseholdType.HOUSEHOLD_NAME
                )
            binding!!.enterNameEditText.setAdapter(nameSearchAdapter)

            // i is the clicked position, used directly as an index into beneficiaries.
            binding!!.enterNameEditText.setOnItemClickListener { _, _, i, _ ->
                val beneficiary = beneficiaries[i]

                viewModel.performPendingBeneficiaryValidation(
                    beneficiary,
                    filteredDuplicateNameBeneficiaries,
                    beneficiariesToFilter
                )
                NetworkUtils.hideKeyboard(requireActivity())
                enterNameEditText.clearFocus()
            }

            binding!!.enterNameEditText.onFocusChangeListener = ClearFieldFocusListener(enterNameEditText)

            observe(viewModel.liveData) { state: SearchByZenraVikData ->
                binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

                val list = state.beneficiaries ?: emptyList()

                // The lists are shared with the adapter by reference, so they are emptied and
                // refilled rather than replaced.
                beneficiariesToFilter.clear()
                filteredDuplicateNameBeneficiaries.clear()

                beneficiariesToFilter.addAll(
                    list.filter {
                        // Drops an entry only when name, birth date and phone number are all null
                        // or blank; for example, a name of "Ana" with no birth date or phone is
                        // kept.
                        !(it.name.isNullOrBlank() && it.birthDate.isNullOrBlank() && it.phoneNumber.isNullOrBlank())
                    }
                )

                val seen = HashSet<String>()
                val list2 = beneficiariesToFilter.filter {
                    // The key is the name, with "idNumber" appended only when the id number is
                    // blank. Two "Ana" entries with id numbers both get the key "Ana", so the
                    // second is dropped. An "Ana" without an id gets "AnaidNumber" and is kept
                    // alongside them. A null name becomes "null" in the template.
                    val key = "${it.name}${if (!it.idNumber.isNullOrBlank()) "" else "idNumber"}"
                    // HashSet.add returns false for a key already seen, so only the first entry
                    // with each key passes.
                    return@filter seen.add(key)
                }

                filteredDuplicateNameBeneficiaries.addAll(list2)
                beneficiaries.clear()
                beneficiaries.addAll(filteredDuplicateNameBeneficiaries)

                // Rebuilt on every emission. beneficiaries is a subset of beneficiariesToFilter, so
                // the union adds no names beyond it.
                excludedNames.clear()
                // Rebuilt on every emission from all named entries that passed the first filter.
                excludedNames.addAll((beneficiariesToFilter.toSet() + beneficiaries.toSet()).mapNotNull { it.name })
            }

            // Called only after the observer above is in place.
            viewModel.setBeneficiariesList()
        }
    }
}
