/*
 * A fragment that lets the user pick one household when a beneficiary has several cards.
 * onCreateView inflates the layout, checks that every expected view is present and builds the
 * binding, which lives until onDestroyView. onViewCreated wires the toolbar, obtains the view
 * model, seeds its state from the navigation arguments and then calls loadFlowData. It then
 * observes the state to refill a spinner with one row per household. viewModelFactory must be
 * assigned before onViewCreated runs.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import app.ui.binding.BeneficiaryScreenBinding
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

class BFSelectHouseholdScreen : BaseFragment() {
    /**
     * This is lateinit, so onViewCreated throws UninitializedPropertyAccessException if the
     * factory was not assigned first.
     */
    lateinit var viewModelFactory: ViewModelFactory<BFSelectHouseholdViewModel>
    lateinit var viewModel: BFSelectHouseholdViewModel

    /**
     * Read lazily from the fragment arguments. Reading it fails if bfCardsTeldaTixData was
     * not supplied.
     */
    private val navArgs by navArgs<BFSelectHouseholdScreenArgs>()
    /**
     * The binding is non-null only between onCreateView and onDestroyView, which the binding!!
     * uses rely on.
     */
    private var binding: BeneficiaryScreenBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.bf_select_household_screen, container, false)
        // Every view of the layout must be present; the id of the first missing one is reported
        var id = R.id.beneficiaryInfo
        // Each check sets id before the lookup, so on failure id names the view that was not
        // found.
        val beneficiaryInfo = ViewBindings.findChildViewById<BeneficiaryInfoView>(view, id)
        if (beneficiaryInfo != null) {
            id = R.id.selectBeneficiaryFromListLabel
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.selectBeneficiaryLayout
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                    id = R.id.selectBeneficiarySpinner
                    val spinner = ViewBindings.findChildViewById<Spinner>(view, id)
                    if (spinner != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                        if (toolbar != null) {
                            id = R.id.toolbarTitle
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                // The cast requires the layout root to be a ConstraintLayout,
                                // otherwise it throws ClassCastException.
                                val root = view as ConstraintLayout
                                // Only four views are kept in the binding; the label, layout and
                                // title are checked for presence only.
                                binding = BeneficiaryScreenBinding(
                                        root,
                                        beneficiaryInfo,
                                        spinner,
                                        toolbar
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // id holds the first missing view, for example selectBeneficiarySpinner when the three
        // views before it were found but the spinner was not.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        viewModel = getForNavGraph(viewModelFactory, R.id.bf_cards_distribution_flow_navigation)

        // State is seeded from the arguments before loadFlowData runs, and isLoading is reset to
        // false at the same time.
        viewModel.value = viewModel.value
                .copy(isLoading = false)
                .copy(selectedBeneficiary = navArgs.bfCardsTeldaTixData.selectedBeneficiary)
                .copy(hasAlreadyVerifiedDocument = navArgs.bfCardsTeldaTixData.hasAlreadyVerifiedDocument)

        viewModel.loadFlowData()

        // Every emission rebuilds the whole spinner adapter and sets a new selection listener.
        viewModel.liveData.observe { data ->
            data.selectedBeneficiary?.let { binding!!.beneficiaryInfo.setBeneficiaryName(it.name) }
            // The first spinner entry is empty; each household follows with its members' names
            val adapterData = mutableListOf("")
            // Households are numbered from 1 in key order, so the first key becomes "#1".
            viewModel.value.selectedHouseholdBeneficiariesGroup?.keys?.forEachIndexed { index, key ->
                val householdBeneficiariesGroup = viewModel.value.selectedHouseholdBeneficiariesGroup?.get(key)
                var selectedHouseholdName = ""
                if (householdBeneficiariesGroup != null) {
                    // Names are joined with ", " after every member except the last. For example,
                    // members (A, X) and (null, Y) give "A X, Y", because a null first name
                    // becomes "" and trim removes the leading space.
                    householdBeneficiariesGroup.forEachIndexed { index, beneficiaryFlow ->
                        selectedHouseholdName += if (householdBeneficiariesGroup.size == 1) {
                            "${beneficiaryFlow.firstName ?: ""} ${beneficiaryFlow.lastName}".trim()
                        } else if (index == householdBeneficiariesGroup.size - 1) {
                            "${beneficiaryFlow.firstName ?: ""} ${beneficiaryFlow.lastName}".trim()
                        } else {
                            "${beneficiaryFlow.firstName ?: ""} ${beneficiaryFlow.lastName}".trim() + ", "
                        }
                    }
                }
                // For example, the second key with members A X and Y yields the household string
                // followed by " #2: A X, Y".
                adapterData.add(viewModel.stringResources.getString(R.string.household) + " #${index + 1}: $selectedHouseholdName")
            }

            // Each row uses item_spinner, with its text shown in spinnerText; row 0 is the empty
            // entry.
            val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, adapterData)
            binding!!.spinner.adapter = spinnerAdapter
            // The listener receives this fragment, and a new one replaces the old one on each
            // emission.
            binding!!.spinner.onItemSelectedListener = HouseholdSelectionListener(this)
        }
    }
}
