/*
 * Shows the household choice that the name search opens on a multiple-cards status. onCreateView
 * inflates the layout and checks each required child view in a fixed order. It keeps four of those
 * views in a binding that lives until onDestroyView. onViewCreated seeds the flow view model from
 * the navigation argument before calling loadFlowData, then rebuilds the spinner on every state
 * change. The spinner holds one blank entry followed by a label per household listing its members'
 * names, and HouseholdSelectionListener, given this fragment, handles item selection.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold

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
import app.ui.binding.BeneficiaryScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import androidx.viewbinding.ViewBindings

class ZWSelectHouseholdScreen : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<ZWSelectHouseholdViewModel>

    lateinit var viewModel: ZWSelectHouseholdViewModel
    /**
     * The binding is set in onCreateView and cleared in onDestroyView. The !! uses in
     * onViewCreated and in the observer depend on it being set between those two calls.
     */
    private var binding: BeneficiaryScreenBinding? = null
    private val navArgs by navArgs<ZWSelectHouseholdScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.zw_select_household_screen, container, false)
        // Tracks the view being looked up so a missing one can be reported
        var missingId = R.id.beneficiaryInfo
        val beneficiaryInfo = ViewBindings.findChildViewById<View>(view, R.id.beneficiaryInfo) as BeneficiaryInfoView?
        if (beneficiaryInfo != null) {
            missingId = R.id.selectBeneficiaryFromListLabel
            // The label and the layout are only checked for presence; they are not kept in the
            // binding.
            if (ViewBindings.findChildViewById<View>(view, R.id.selectBeneficiaryFromListLabel) as TextView? != null) {
                missingId = R.id.selectBeneficiaryLayout
                if (ViewBindings.findChildViewById<View>(view, R.id.selectBeneficiaryLayout) as ConstraintLayout? != null) {
                    missingId = R.id.selectBeneficiarySpinner
                    val spinner = ViewBindings.findChildViewById<View>(view, R.id.selectBeneficiarySpinner) as Spinner?
                    if (spinner != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                        if (toolbar != null) {
                            missingId = R.id.toolbarTitle
                            if (ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as TextView? != null) {
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one.
                                val root = view as ConstraintLayout
                                binding = BeneficiaryScreenBinding(root, beneficiaryInfo, spinner, toolbar)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id set just before the lookup that failed. For example, if only the
        // toolbar is absent, the message names the resource of R.id.toolbar.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped after the view is destroyed, so the fragment holds no reference
        // to views that no longer exist.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(),appBarConfiguration)

        viewModel = getForNavGraph(viewModelFactory, R.id.zw_cards_distribution_flow_navigation)

        val args = navArgs.zwCardsTeldaTixData

        // The arguments are copied into the state before loadFlowData is called, so the state
        // already holds the beneficiary and the verification flag when that call starts. isLoading
        // is reset to false in the same step.
        viewModel.value = viewModel.value
            .copy(isLoading = false)
            .copy(selectedBeneficiary = args.selectedBeneficiary)
            .copy(hasAlreadyVerifiedDocument = args.hasAlreadyVerifiedDocument)

        viewModel.loadFlowData()

        viewModel.liveData.observe { data ->

            data.selectedBeneficiary?.let {
                binding!!.beneficiaryInfo.setBeneficiaryName(it.name)
            }

            // The leading blank entry shifts every household down by one, so household index i
            // appears at spinner position i + 1.
            val labels = mutableListOf("")
            viewModel.value.selectedHouseholdBeneficiariesGroup?.keys
                ?.forEachIndexed { index, key ->
                    val beneficiaries =
                        viewModel.value.selectedHouseholdBeneficiariesGroup?.get(key)

                    var labelText = ""
                    // Names are joined with ", " and nothing follows the last one. Members A and B
                    // of the first key give the label "#1: A, B" after the household string.
                    beneficiaries?.forEachIndexed { position, beneficiary ->
                        labelText += if (beneficiaries.size == 1) beneficiary.name
                        else if (position == beneficiaries.size - 1) beneficiary.name
                        else "${beneficiary.name}, "
                    }
                    labels.add("${viewModel.stringResources.getString(R.string.household)} #${index + 1}: $labelText")
                }

            // A new adapter and a new listener are set on each emission, so the spinner reflects
            // the groups of the latest state.
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, labels)

            binding!!.spinner.adapter = adapter
            binding!!.spinner.onItemSelectedListener =
                HouseholdSelectionListener(this@ZWSelectHouseholdScreen)
        }
    }

}
