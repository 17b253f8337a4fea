/*
 * Fragment for the card distribution step for a single beneficiary. It creates its view binding in
 * onCreateView and clears it in onDestroyView. onViewCreated then wires the toolbar, the witness
 * list, the click listeners and the household spinner. It also registers an observer that redraws
 * everything from each emitted TDDistributeSharedData and caches that emission in state.
 * navigateBack reads the cached state to choose between clearing only the matched card and leaving
 * the screen. The private extensions at the end give the binding views, view model, state and card
 * the names this screen uses.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.view.isVisible
import pl.velvenix.wfppit.cbt.databinding.DistributeCardsBeneficiaryScreenBinding as DistributeScreensBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter
import pl.velvenix.wfppit.utils.DateFormats

class TDDistributeCardsBeneficiaryScreen : BaseTDDistributeScreen() {

    private var _binding: DistributeScreensBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView, so only touch it
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Holds the latest emitted state. It is null until the first emission, so earlier taps on
     * distribute do nothing.
     */
    var state: TDDistributeSharedData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = DistributeScreensBinding.inflate(inflater, container, false)
        _binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar actions
        with(binding) {
            NavigationUI.setupWithNavController(toolbar, this@TDDistributeCardsBeneficiaryScreen.findNavController(), appBarConfiguration)
            // Set after setupWithNavController, which installs its own navigation listener. This
            // replaces that listener so the state reset in navigateBack runs on the toolbar's back
            // arrow.
            toolbar.setNavigationOnClickListener { navigateBack() }
        }

        // Setup list
        val beneficiaryAdapter = BeneficiaryWitnessesAdapter(
            configuration.settings().distribution.witnessRules.maxWitnesses,
            documentHelper,
        )
        with(binding) {
            witnessesRecyclerView.adapter = beneficiaryAdapter
        }

        // Setup watchers
        with(binding) {
            scanCardLayout.setOnClickListener {
                distributeViewModel.clear()
            }
            // Both buttons share one listener class, and only the integer argument tells their
            // actions apart.
            scanCameraButton.setOnClickListener(CardsBeneficiaryActionListener(this@TDDistributeCardsBeneficiaryScreen, 0))
            distributeBtn.setOnClickListener(CardsBeneficiaryActionListener(this@TDDistributeCardsBeneficiaryScreen, 1))
        }

        // Spinner entries: an empty first entry, then one per household group with its beneficiary names
        val selectionStrings =
            listOf("")
                .toMutableList()
                .apply {
                    // Built once from the state at view creation; the observer below never
                    // rebuilds it. Labels are numbered by key iteration order starting at 1. With
                    // groups {7:[Ann], 9:[Bob, Cy]}, the entries are "", "Household #1: Ann" and
                    // "Household #2: Bob, Cy". A null map leaves only the empty entry, so spinner
                    // positions are one ahead of group indexes.
                    distributeViewModel.getState().selectedHouseholdBeneficiariesGroup?.keys?.forEachIndexed { index, selectedIntegerLabel ->
                        val groupBeneficiaries =
                            distributeViewModel.getState().selectedHouseholdBeneficiariesGroup?.get(selectedIntegerLabel)
                        var beneficiaryNames = ""
                        // Joins names with ", " after every name but the last. The size == 1
                        // branch gives the same result as the last-index branch.
                        groupBeneficiaries?.forEachIndexed { beneficiaryIndex, beneficiary ->
                            beneficiaryNames += when {
                                groupBeneficiaries.size == 1 -> beneficiary.name
                                beneficiaryIndex == groupBeneficiaries.size - 1 -> beneficiary.name
                                else -> "${beneficiary.name}, "
                            }
                        }
                        add("${getString(R.string.household)} #${index + 1}: $beneficiaryNames")
                    }
                }

        val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, selectionStrings)
        binding.householdBeneficiariesSelector.setAdapter(spinnerAdapter)
        binding.householdBeneficiariesSelector.onItemSelectedListener = HouseholdGroupSelectionListener(this)

        // Setup observers
        observe(distributeViewModel.liveData) {
            // Assigned first so the state?.… reads later in this callback see this emission, not
            // the previous one.
            state = it

            // isLoading

            with(binding) {
                progressBar.isVisible = it.isLoading
            }

            // witnesses

            beneficiaryAdapter.setWitnesses(it.witnesses)

            // selectedBeneficiary

            with(binding) {
                // Falls back to the pending-verification name when no beneficiary is resolved yet.
                selectedBeneficiaryView.setBeneficiaryName(
                    it.beneficiary?.name ?: it.pendingVerificationBeneficiaryName
                )
                // The label is looked up even when beneficiary is null, in which case idType is
                // passed as null.
                selectedBeneficiaryView.addDocuments(
                    documentHelper.documentTypeFor(it.beneficiary?.idType).label,
                    listOf(it.document),
                )
            }

            val cardPaymentInstrument = it.cardPaymentInstrument
            // With no card instrument, both format arguments are null.
            val batch = getString(
                R.string.batch_placeholder,
                cardPaymentInstrument?.getBatch(),
                cardPaymentInstrument?.getDpId()
            )
            // Prefers displayNumber() and falls back to the raw number; either way the result goes
            // through maskCardNumber.
            val cardNumber =
                NetworkUtils.maskCardNumber(
                    cardPaymentInstrument?.maskedNumber
                        ?: cardPaymentInstrument?.number
                )
            val expirationDate = cardPaymentInstrument?.expiryDate

            with(binding) {
                cardInfo.setCardInfo(
                    configuration.settings().cardInfo.cardLabels,
                    it.cardNumber,
                    batch,
                    cardNumber,
                    cardPaymentInstrument?.cardHolder,
                    expirationDate,
                    configuration.settings().cardInfo.showCardNumber
                )
                // Stays null when there is no last distribution date, instead of formatting a
                // missing value.
                distributedCardInfo.setDate(
                    it.distributedDate?.value?.let { date -> DateFormats.formatDate(date) }
                )
                // The distribute button and the scanned-card layout appear only once a card
                // payment instrument is present.
                distributeBtn.isVisible = state?.scannedCard != null
                cardScannedLayout.isVisible = state?.scannedCard != null
                photoMatchLayout.root.isVisible = false
            }

            // The list is hidden only when manual entry is off and at least one witness exists. A
            // null witness list counts as empty, so the list stays visible.
            val witnessRequired = configuration.settings().distribution.witnessRules.manualEntryAllowed
            val hasWitnesses = distributeViewModel.getState().witnesses?.isNotEmpty() == true

            with(binding) {
                cardInfo.isVisible = configuration.settings().distribution.showCardInfo
                witnessesRecyclerView.visibility = if (witnessRequired || !hasWitnesses) View.VISIBLE else View.GONE
                val showBeneficiarySelection: Boolean
                // Group mode applies when the setting is on and the document type is not
                // "HOUSEHOLD_NAME". Otherwise the flat selectedHouseholdBeneficiaries list
                // decides. In both modes, selection is offered only while no beneficiary is
                // chosen.
                if (configuration.settings().distribution.showHouseholdSelection &&
                    distributeViewModel.getState().document?.code != "HOUSEHOLD_NAME"
                ) {
                    showBeneficiarySelection =
                        state?.selectedHouseholdBeneficiariesGroup?.isNotEmpty() == true && state?.beneficiary == null
                    divider.text = getString(R.string.select_multiple_household_beneficiaries_group)
                } else {
                    showBeneficiarySelection =
                        state?.selectedHouseholdBeneficiaries?.isNotEmpty() == true && state?.beneficiary == null
                }
                // Beneficiary selection and the scan layout are shown as exact opposites, so
                // exactly one of them is visible.
                selectBeneficiaryLayout.isVisible = showBeneficiarySelection
                scanCardLayout.isVisible = !showBeneficiarySelection
            }

        }
    }

    /**
     * With a matched card, the screen stays open and only the card data and match flag are
     * cleared, so another card can be scanned. Otherwise it navigates back and also empties the
     * scanned elements.
     */
    override fun navigateBack() {
        if (state?.isCardMatched == true) {
            val viewModelData = distributeViewModel
            viewModelData.setState(
                viewModelData.getState()
                    .withCardNumber(null)
                    .withCardPaymentInstrument(null)
                    .withCardMatched(false)
                    .reset()
            )
        } else {
            // Navigation happens before the state is cleared here, while the matched branch above
            // clears without navigating.
            super.navigateBack()
            val viewModelData = distributeViewModel
            viewModelData.setState(
                viewModelData.getState()
                    .withCardNumber(null)
                    .withCardPaymentInstrument(null)
                    .withCardMatched(false)
                    .reset()
                    .withScannedElements(emptyList())
            )
        }
    }
}

// The card distribution layout's views under the names this screen reads them by.
private val DistributeScreensBinding.scanCameraButton get() = cameraScanButton
private val DistributeScreensBinding.householdBeneficiariesSelector get() = beneficiarySpinner
private val DistributeScreensBinding.selectedBeneficiaryView get() = beneficiaryInfo
private val DistributeScreensBinding.divider get() = noteTitle

// The flow's state, the view model and the card under the names this screen reads them by.
private fun BaseTDDistributeViewModel.getState() = value
/**
 * Replaces the whole state object; callers build it from getState() with the with… copies.
 */
private fun BaseTDDistributeViewModel.setState(state: TDDistributeSharedData) { value = state }
/** A tap on the scan layout starts scanning again with no scanned code shown. */
private fun BaseTDDistributeViewModel.clear() = resetScanning()
private fun BeneficiaryWitnessesAdapter.setWitnesses(witnesses: List<Witness>?) = submitList(witnesses)
private val TDDistributeSharedData.scannedCard get() = cardPaymentInstrument
private val TDDistributeSharedData.distributedDate get() = lastDistributionDate
private fun PaymentInstrument.getBatch() = boxNumber
private fun PaymentInstrument.getDpId() = siteId
/**
 * maskCardNumber above therefore receives the display number first.
 */
private val PaymentInstrument.maskedNumber get() = displayNumber()
/**
 * The value shown as card holder is the instrument's sequence.
 */
private val PaymentInstrument.cardHolder get() = sequence
/**
 * Compared against "HOUSEHOLD_NAME" when choosing between group and flat household selection.
 */
private val Document.code get() = type
