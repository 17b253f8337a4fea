/*
 * Shows the screen where a household beneficiary is picked for a CD distribution. It binds its
 * layout by hand, fills a spinner from the shared view model state with plain beneficiary names or
 * with household groups, and redraws the beneficiary info and the choice layout on each state
 * emission. The live-data observer copies each emission into currentState, and the toolbar's
 * navigation click reads that copy. Going back clears the beneficiary and household selection
 * fields from the shared state.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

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
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.CdChooseBeneficiaryScreenBinding as n5_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.documentFor

class CDChooseBeneficiaryScreen : BaseCDDistributeScreen() {

    /**
     * Set only between onCreateView and onDestroyView, and binding throws if it is read outside
     * that window.
     */
    private var _binding: n5_2? = null
    val binding get() = _binding!!
    /**
     * Last state seen by the live-data observer; it is null until the first emission, so a
     * navigation tap before then sends a null household card.
     */
    private var currentState: CDDistributeSharedData? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment attaches the returned root itself.
        val view = inflater.inflate(R.layout.cd_choose_beneficiary_screen, container, false)
        // Binds every required child view; the id of the first missing one is reported
        var missingId = R.id.beneficiaryInfo
        // Each lookup sets missingId before the next one runs, so a null result leaves the id of
        // the view that was not found; e.g. with no spinner in the layout, the error names
        // selectBeneficiarySpinner.
        val beneficiaryInfo = ViewBindings.findChildViewById<BeneficiaryInfoView>(view, R.id.beneficiaryInfo)
        if (beneficiaryInfo != null) {
            missingId = R.id.selectBeneficiaryFromListLabel
            val selectBeneficiaryFromListLabel =
                ViewBindings.findChildViewById<TextView>(view, R.id.selectBeneficiaryFromListLabel)
            if (selectBeneficiaryFromListLabel != null) {
                missingId = R.id.selectBeneficiaryLayout
                val selectBeneficiaryLayout =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.selectBeneficiaryLayout)
                if (selectBeneficiaryLayout != null) {
                    missingId = R.id.selectBeneficiarySpinner
                    val selectBeneficiarySpinner =
                        ViewBindings.findChildViewById<Spinner>(view, R.id.selectBeneficiarySpinner)
                    if (selectBeneficiarySpinner != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            missingId = R.id.toolbarTitle
                            val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                            if (toolbarTitle != null) {
                                // The root is cast to ConstraintLayout, so the layout's root must
                                // be one or this cast throws ClassCastException.
                                _binding = n5_2(
                                    view as ConstraintLayout,
                                    beneficiaryInfo,
                                    selectBeneficiaryFromListLabel,
                                    selectBeneficiaryLayout,
                                    selectBeneficiarySpinner,
                                    toolbar,
                                    toolbarTitle
                                )
                                // Returns only when all six child views were found.
                                return binding.b()
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the id is turned into its resource name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment stops holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.g as Toolbar).apply {
            // Wires the navigation controller with the base screen's appBarConfiguration, then
            // replaces the navigation click so it asks the view model to open barcode scanning
            // with the last seen household card instead of navigating up.
            setupWithNavController(findNavController(), appBarConfiguration)
            setNavigationOnClickListener {
                viewModel.openScanBarcode(currentState?.selectedHouseholdCard)
            }
        }

        // Index 0 is an empty entry, so the spinner starts with no beneficiary and real entries
        // begin at index 1.
        val dataItems = ArrayList<String>().apply {
            add("")
        }
        // Only a non-null empty group map takes this branch. A null map goes to the else branch,
        // where the let is skipped, and the spinner then holds just the empty entry.
        if (viewModel.currentState.selectedHouseholdBeneficiariesGroup?.isEmpty() == true) {
            viewModel.currentState.selectedHouseholdBeneficiaries?.let {
                // Each name is built with the country's configured name format.
                it.map { beneficiary ->
                    beneficiary.formatDisplayName(
                        configuration.countryConfiguration().beneficiaryConfig.nameFormat
                    )
                }.forEach { item -> dataItems.add(item) }
            }
        } else {
            // Adds one entry per group key, shaped "householdName: name1, name2", and only the
            // last name has no comma after it. E.g. a group with Ann and Bo gives "X: Ann, Bo". A
            // null household name prints as "null", and a null beneficiary list leaves nothing
            // after the colon.
            viewModel.currentState.selectedHouseholdBeneficiariesGroup?.let { list ->
                list.keys.forEach {
                    dataItems.add(
                        "${
                            viewModel.currentState.selectedHouseholdBeneficiariesGroup?.get(
                                it
                            )?.householdName
                        }: ${
                            viewModel.currentState.selectedHouseholdBeneficiariesGroup?.get(
                                it
                            )?.beneficiaries?.let { list ->
                                var beneficiaryNames = ""
                                list.forEachIndexed { index, beneficiary ->
                                    beneficiaryNames += if (list.size == 1 || index == list.size - 1) {
                                        "${beneficiary.name}"
                                    } else {
                                        "${beneficiary.name}, "
                                    }
                                }

                                beneficiaryNames
                            } ?: ""
                        }"
                    )
                }
            }
        }

        // Each entry is drawn in the spinnerText view of item_spinner.
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, dataItems)
        (binding.f as Spinner).adapter = adapter
        (binding.f as Spinner).onItemSelectedListener = ChooseBeneficiaryItemSelectedListener(this)

        // The state is stored first so the visibility check below and the toolbar click both use
        // this emission. The shown name falls back to the pending-verification name when no
        // beneficiary is set.
        viewModel.liveData.observe {
            currentState = it
            (binding.c as BeneficiaryInfoView).setBeneficiaryName(
                it.beneficiary?.name ?: it.pendingVerificationBeneficiaryName
            )
            (binding.c as BeneficiaryInfoView).addDocuments(
                documentHelper.documentFor(it.beneficiary?.idType).label(),
                listOf(it.document)
            )

            // The choice layout is shown only when the household beneficiaries list is non-empty
            // and no beneficiary is picked yet. A null state or a null list hides it.
            val shouldShowLayout = currentState?.let {
                it.selectedHouseholdBeneficiaries?.let { selectedHouseholdBeneficiaries ->
                    selectedHouseholdBeneficiaries.isNotEmpty() && (currentState?.beneficiary == null)
                } ?: false
            } ?: false
            (binding.e as ConstraintLayout).visibility = if (shouldShowLayout) View.VISIBLE else View.GONE

        }

    }

    override fun handleBackPressed() {
        // Runs the base back handling first, then clears the beneficiary, its id, the pending
        // name, and the household card, id and name, so the next visit starts with nothing
        // selected.
        super.handleBackPressed()
        viewModel.updateState(
            viewModel.currentState
                .withBeneficiary(null)
                .withBeneficiaryId(null)
                .withPendingVerificationBeneficiaryName(null)
                .withSelectedHouseholdCard(null)
                .withSelectedHouseholdId(null)
                .withSelectedHouseholdName(null)
        )
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
