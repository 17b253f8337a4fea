/*
 * Lets the operator pick one household group when a personal ID scan matched beneficiaries in
 * several households. The layout is bound by hand in onCreateView, and it fails with the resource
 * name of the first missing view. The spinner list is built once in onViewCreated from the current
 * state: a blank first entry, then one line per household group. Selection handling is left to
 * NEPersonalIdVelbeLixListener. onResume puts the spinner back on the blank entry. Both back paths
 * call onBack2.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.NeMultipleBeneficiaryScreenBinding as MZModifyPhoneNumberBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

class NEPersonalIdMultipleBeneficiariesScreen : NEPersonalIdVerifyBaseScreen() {
    private var binding: MZModifyPhoneNumberBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBack2()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ne_multiple_beneficiary_screen, container, false)
        // Tracks the id of the view that is looked up, for the error message
        var id = R.id.beneficiaryInfo
        // Views are checked in a fixed order, and id is moved forward before each lookup. If the
        // spinner is missing, for example, id still holds selectBeneficiarySpinner, and the
        // exception names that resource.
        val beneficiaryInfo = ViewBindings.findChildViewById<BeneficiaryInfoView>(view, R.id.beneficiaryInfo)
        if (beneficiaryInfo != null) {
            id = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelBtn)
            if (cancelBtn != null) {
                id = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.progressBar)
                if (progressBar != null) {
                    id = R.id.selectBeneficiaryFromListLabel
                    val selectBeneficiaryFromListLabel =
                        ViewBindings.findChildViewById<TextView>(view, R.id.selectBeneficiaryFromListLabel)
                    if (selectBeneficiaryFromListLabel != null) {
                        id = R.id.selectBeneficiarySpinner
                        val spinner = ViewBindings.findChildViewById<Spinner>(view, R.id.selectBeneficiarySpinner)
                        if (spinner != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                id = R.id.toolbarTitle
                                val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                                if (toolbarTitle != null) {
                                    // The root must be a ConstraintLayout, otherwise the cast
                                    // throws.
                                    val binding = MZModifyPhoneNumberBinding(
                                        view as ConstraintLayout,
                                        beneficiaryInfo = beneficiaryInfo,
                                        cancelBtn = cancelBtn,
                                        progressBar = progressBar,
                                        selectBeneficiaryFromListLabel = selectBeneficiaryFromListLabel,
                                        spinner = spinner,
                                        toolbar = toolbar,
                                        toolbarTitle = toolbarTitle
                                    )
                                    this.binding = binding
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Position 0 is the blank entry, so coming back to this screen shows no household as
        // chosen.
        binding!!.spinner.setSelection(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            viewModel.onBack2()
        }

        // Because of the blank first entry, spinner position n is the household at key index n -
        // 1. For two groups the list becomes "", "<household> #1: Ann, Bob" and "<household> #2:
        // Cleo", where <household> is the household string resource.
        val mlList = mutableListOf("")
        // Entries follow the map's key order. The list is not rebuilt when the state changes
        // later.
        viewModel.state.selectedHouseholdBeneficiariesGroup?.keys?.forEachIndexed { index, code ->
            val beneficiaries = viewModel.state.selectedHouseholdBeneficiariesGroup?.get(code)
            mlList.add(
                getString(R.string.household) + " #${index + 1}: " +
                        beneficiaries?.joinToString(", ", transform = SpinnerOptionString))
        }

        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, mlList)

        binding!!.spinner.adapter = adapter
        binding!!.spinner.onItemSelectedListener = NEPersonalIdVelbeLixListener(this)

        // The observer only updates the progress bar and the scanned ID, shown with no label; the
        // spinner contents stay as built above.
        observe(viewModel.stateLiveData) { state ->
            binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

            binding!!.beneficiaryInfo.addDocument(state.scannedBeneficiaryId, null)
        }
    }
}
