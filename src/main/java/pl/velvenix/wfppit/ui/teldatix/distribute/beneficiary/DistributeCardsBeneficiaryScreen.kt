/*
 * A fragment for handing out payment cards to a chosen beneficiary. It lets the user pick a
 * household group or a beneficiary from a spinner, then shows the matched card, witnesses and last
 * distribution date. Every emission of distributeSharedVm.liveData is stored in viewState, redraws
 * the beneficiary and card sections, and then calls updateVisibility. updateVisibility decides
 * which sections show from that state, the configuration and the photo-match chip. onBackPressed
 * first backs out of a card match, then out of a beneficiary choice, and only then leaves the
 * screen.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import pl.velvenix.wfppit.cbt.databinding.DistributeCardsBeneficiaryScreenBinding as DistributeScreensBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.DialogUtils

class DistributeCardsBeneficiaryScreen : BaseDistributeScreen() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses are only valid between
     * those two calls.
     */
    var binding: DistributeScreensBinding? = null
    /**
     * The last state the observer received; it is null until the first emission, which is why
     * onBackPressed and updateVisibility read it with `?.`.
     */
    var viewState: DistributeSharedData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScreensBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        // This must come after setupWithNavController, because it replaces the navigation click
        // listener that NavigationUI installs.
        binding!!.toolbar.setNavigationOnClickListener(DistributeCardsClickListener(this, 0))
        val witnessesAdapter = BeneficiaryWitnessesAdapter(configuration.configurationModel.identifyPICollector.witnessSettings.witnessCount, documentHelper)
        binding!!.witnessesRecyclerView.adapter = witnessesAdapter
        binding!!.scanCardLayout.setOnClickListener(DistributeCardsClickListener(this, 1))
        // The shared layout words this button Cancel (the other countries' card screens leave by it); here it scans by camera
        binding!!.cameraScanButton.setText(R.string.camera_scan)
        binding!!.cameraScanButton.setOnClickListener {
            // The dialog only asks the shared view model to act once the user confirms; cancelling
            // does nothing.
            DialogUtils.showConfirmationDialog(requireContext(), getString(R.string.camera_scan)) { distributeSharedVm.onDialogConfirmed() }
        }
        binding!!.distributeBtn.setOnClickListener(DistributeCardsClickListener(this, 2))
        // Starts with one placeholder entry, so real names begin at position 1, and onBackPressed
        // can return the spinner to position 0.
        val beneficiariesNames = listOf("").toMutableList()

        // Spinner entries: one per household group, or one per selected beneficiary
        if (configuration.configurationModel.identifyPICollector.groupByHousehold && distributeSharedVm.value.document?.type != "HOUSEHOLD_NAME") {
            distributeSharedVm.value.selectedHouseholdBeneficiariesGroup?.keys?.forEachIndexed { index, key ->
                val householdMembers = distributeSharedVm.value.selectedHouseholdBeneficiariesGroup?.get(key)
                var memberNames = ""
                householdMembers?.forEachIndexed { memberIndex, member ->
                    memberNames += if (householdMembers.size == 1) member.name else if (memberIndex == householdMembers.size - 1) member.name else "${member.name}, "
                }
                beneficiariesNames.add("${getString(R.string.household)} #${index + 1}: $memberNames")
            }
        } else beneficiariesNames += distributeSharedVm.value.selectedHouseholdBeneficiaries.map { beneficiary -> beneficiary.formatDisplayName(configuration.configurationModel.identifyPICollector.displayNameType) }

        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, R.id.spinnerText,
            beneficiariesNames
        )
        binding!!.beneficiarySpinner.adapter = spinnerAdapter
        binding!!.beneficiarySpinner.onItemSelectedListener = DistributeCardsSpinnerListener(this)

        // The distribute button can depend on photoMatchChip, so any chip change re-runs the
        // visibility rules.
        binding!!.photoMatchLayout.chipGroup.setOnCheckedChangeListener { _, _ -> updateVisibility() }
        // Beneficiaries are refreshed only when the SIMCARD subtype is among the available
        // subtypes.
        if (configuration.configurationModel.availablePISubTypes.contains(PaymentInstrumentSubType.SIMCARD)) distributeSharedVm.refreshBeneficiaries()
        observe(distributeSharedVm.liveData) { viewState ->
            this.viewState = viewState
            binding!!.progressBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
            witnessesAdapter.submitList(viewState.witnesses)
            binding!!.beneficiaryInfo.setBeneficiaryName(viewState.beneficiary?.name ?: viewState.pendingVerificationBeneficiaryName)
            // For VIBES_CARD, the first household member's name replaces the name set above, and
            // no documents are added. If that chain is null, neither happens.
            if (sessionReader.selectedSubType == PaymentInstrumentSubType.VIBES_CARD) viewState.beneficiary?.householdMembership?.firstOrNull()?.name?.let { binding!!.beneficiaryInfo.setBeneficiaryName(it) }
            else binding!!.beneficiaryInfo.addDocuments(
                documentHelper.findDocumentByType(viewState.beneficiary?.idType).label,
                listOf(viewState.document) + (viewState.uniqueIdentifiers ?: emptyList())
            )

            val selectedHouseholdCard = viewState.selectedHouseholdCard
            // VIBES_CARD shows the formatted card number, falling back to the scanned barcode.
            // Other subtypes fill the batch placeholder with the box number and the sequence.
            val processedCardNumber = if (sessionReader.selectedSubType == PaymentInstrumentSubType.VIBES_CARD) {
                NetworkUtils.formatCardNumber(selectedHouseholdCard?.cardNumber ?: selectedHouseholdCard?.originalCardNumber)
            } else getString(R.string.batch_placeholder, selectedHouseholdCard?.batchNumber, selectedHouseholdCard?.serialNumber)

            // For VIBES_CARD only the first three characters of the formatted number are passed;
            // for the others, the whole formatted number is passed.
            val bin = if (sessionReader.selectedSubType == PaymentInstrumentSubType.VIBES_CARD) NetworkUtils.formatCardNumber(selectedHouseholdCard?.cardNumber
                ?: selectedHouseholdCard?.originalCardNumber)?.take(3) else NetworkUtils.formatCardNumber(selectedHouseholdCard?.cardNumber ?: selectedHouseholdCard?.originalCardNumber)
            val mask = configuration.configurationModel.verifyPreAssignedPI.maskCardNumber
            // When maskCardNumber is set, the number goes through NetworkUtils.maskCardNumber;
            // otherwise displayNumber() is used. A null card gives null either way.
            val displayCardNumber = if (mask) selectedHouseholdCard?.number?.let { NetworkUtils.maskCardNumber(it, 11) } else selectedHouseholdCard?.displayNumber()

            binding!!.cardInfo.setCardInfo(
                configuration.configurationModel.verifyPreAssignedPI.showCardNumber,
                viewState.selectedHouseholdId,
                processedCardNumber,
                bin,
                selectedHouseholdCard?.pinDisplay,
                displayCardNumber,
                configuration.configurationModel.verifyPreAssignedPI.maskCardNumber
            )
            // With no last distribution date, setDate receives null.
            binding!!.distributedCardInfo.setDate(viewState.lastDistributionDate?.value?.let { DateFormats.formatSimpleDate(it) })
            updateVisibility()
        }
    }

    /**
     * Backing out happens in three steps. A matched card is cleared first and the screen stays
     * open. Otherwise, the beneficiary choice is cleared when lost cards are enabled and the
     * selection is several entries sharing one id with a beneficiary set. In every other case the
     * screen is left and the shared data reset.
     */
    override fun onBackPressed() {
        if (viewState?.isCardMatched == true) {
            with(distributeSharedVm) {
                value = value.withCardNumber(null).withCardPaymentInstrument(null).withIsCardMatched(false).withCardStatus(null)
            }
            // Unchecking the chips also fires the listener set on it, so updateVisibility runs
            // again.
            binding!!.photoMatchLayout.chipGroup.clearCheck()
        } else {
            // Leaving wins if any one of these holds: lost cards are disabled, at most one
            // beneficiary is selected, the selected ids differ, or no beneficiary is chosen.
            if (!configuration.configurationModel.identifyPICollector.lostCards.enabled || (viewState?.selectedHouseholdBeneficiaries?.size ?: 0) <= 1 || viewState?.selectedHouseholdBeneficiaries?.all { it.id == viewState?.selectedHouseholdBeneficiaries?.firstOrNull()?.id } != true || viewState?.beneficiary == null) super.onBackPressed().also {
                distributeSharedVm.reset()
            } else {
                with(distributeSharedVm) {
                    value = value.withBeneficiary(null)
                        .withBeneficiaryId(null)
                        .withSelectedHouseholdId(null)
                        .withLastDistributionDate(null)
                        .withSelectedHouseholdCard(null)
                }
                // Returns to the placeholder entry added first to the spinner list.
                binding!!.beneficiarySpinner.setSelection(0)
            }
        }
    }

    /**
     * Reads both viewState and distributeSharedVm.value, so calling it before the first emission
     * treats the card and the groups as absent.
     */
    fun updateVisibility() {
        val hasCard = viewState?.cardPaymentInstrument != null
        // With distributeButtonEnabled, a scanned card also needs photoMatchChip checked before
        // the button appears; without it, a card alone is enough.
        val shouldShowCardIdentification = if (configuration.configurationModel.verifyPreAssignedPI.distributeButtonEnabled) hasCard && binding!!.photoMatchLayout.photoMatchChip.isChecked else hasCard
        binding!!.distributeBtn.visibility = if (shouldShowCardIdentification) View.VISIBLE else View.GONE
        binding!!.cardScannedLayout.visibility = if (hasCard) View.VISIBLE else View.GONE
        binding!!.photoMatchLayout.root.visibility = if (hasCard && configuration.configurationModel.verifyPreAssignedPI.distributeButtonEnabled) View.VISIBLE else View.GONE
        val shouldShowSignInfo = configuration.configurationModel.identifyPICollector.witnessSettings.witnessEnabled
        val hasWitnesses = !distributeSharedVm.value.witnesses.isNullOrEmpty()
        binding!!.cardInfo.visibility = if (configuration.configurationModel.identifyPICollector.showCardInfo) View.VISIBLE else View.GONE
        // The witness list shows when witnesses are enabled, and also whenever the list is empty.
        binding!!.witnessesRecyclerView.visibility = if (shouldShowSignInfo || !hasWitnesses) View.VISIBLE else View.GONE
        // In group mode the spinner shows while groups exist and no beneficiary is chosen, and the
        // note title is switched to the group prompt. Otherwise the same check uses the
        // beneficiary list.
        val showHouseholdSpinner = if (configuration.configurationModel.identifyPICollector.groupByHousehold && distributeSharedVm.value.document?.type != "HOUSEHOLD_NAME") (!viewState?.selectedHouseholdBeneficiariesGroup.isNullOrEmpty() && viewState?.beneficiary == null).also {
            binding!!.noteTitle.text = getString(R.string.select_multiple_household_beneficiaries_group)
        } else !viewState?.selectedHouseholdBeneficiaries.isNullOrEmpty() && viewState?.beneficiary == null
        binding!!.selectBeneficiaryLayout.visibility = if (showHouseholdSpinner) View.VISIBLE else View.GONE
        // The scan card layout and the beneficiary picker are never visible together.
        binding!!.scanCardLayout.visibility = if (showHouseholdSpinner) View.GONE else View.VISIBLE
    }

    companion object
}

/** The names the card section reads: the number as scanned, the box the card came in, and its place in that box. */
private val PaymentInstrument.originalCardNumber: String get() = barcode
private val PaymentInstrument.batchNumber: String? get() = boxNumber
private val PaymentInstrument.pinDisplay: String? get() = sequence
