/*
 * Drives one step of a card distribution: it lets the operator pick a household or a group of its
 * beneficiaries from a spinner, scan a card, add witnesses and then distribute. The operator's
 * actions write back into the view model's shared state through small builder-style helpers at the
 * end of the file. An observer on the view model's live data then redraws the whole screen from
 * each new state. Household-group mode is chosen when the household flow is configured and the
 * scanned document's type is not "HOUSEHOLD_NAME"; otherwise the spinner lists the household's
 * beneficiaries one by one.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.MzScopecardsDistributeCardsBeneficiaryScreenBinding as DistributeScreensBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter
import pl.velvenix.wfppit.utils.formatSimpleDate

class MZScopecardsDistributeCardsBeneficiaryScreen : BaseMZScopecardsDistributeScreen() {

    private var _binding: DistributeScreensBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var currentState: CDDistributeCardsBeneficiaryState? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the project's own binding helper rather than the generated inflate
        // method.
        _binding = DistributeScreensBinding.inflateDistributeCards(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone while the fragment may live on, so
        // nothing touches views that no longer exist.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Witness document types come from the configuration, and the adapter's list is refilled
        // on every state emission below.
        val adapter = BeneficiaryWitnessesAdapter(
            configuration.distribution.beneficiary.witnessSettings.witnessDocumentTypes, documentHelper
        )
        binding.witnessesRecyclerView.adapter = adapter

        binding.scanCardLayout.setOnClickListener {
            viewModel.startScanSeq()
        }

        binding.cancelBtn.setOnClickListener {
            // The state is cleared only after the leave dialog is confirmed.
            showCancelDistributionDialog {
                viewModel.reset()
            }
        }

        binding.distributeBtn.setOnClickListener {
            viewModel.distribute()
        }

        // The empty first entry is a placeholder, so in group mode each spinner position is one
        // higher than its group's index.
        val householdAdapterForSpinner = listOf("").toMutableList()

        // In group mode each entry is the group key followed by its beneficiaries, ordered by
        // BeneficiaryComparator and joined with ", ". For example, group "A" holding Bob and Ann
        // gives "A: Ann, Bob" if the comparator puts Ann first, and a lone Ann gives "A: Ann".
        if (configuration.distribution.beneficiary.isHouseholdFlow && viewModel.value.document?.type != "HOUSEHOLD_NAME") {
            viewModel.value.selectedHouseholdBeneficiariesGroup?.keys?.forEachIndexed { index, group ->
                val beneficiaries = viewModel.value.selectedHouseholdBeneficiariesGroup?.get(group)?.sortedWith(BeneficiaryComparator())
                var adapterBeneficiaryNameInfo = ""
                beneficiaries?.forEachIndexed { index, beneficiary ->
                    adapterBeneficiaryNameInfo += if (beneficiaries.size == 1) {
                        beneficiary.name
                    } else if (index == beneficiaries.size - 1) {
                        beneficiary.name
                    } else {
                        beneficiary.name + ", "
                    }
                }
                householdAdapterForSpinner.add("$group: $adapterBeneficiaryNameInfo")
            }
        } else {
            // In flat mode the spinner lists each beneficiary's display name in the configured
            // name format.
            householdAdapterForSpinner.addAll(
                viewModel.value.selectedHouseholdBeneficiaries.map {
                    it.formatDisplayName(
                        configuration.distribution.beneficiary.nameDisplayType
                    )
                }
            )
        }

        // Create and set adapter for the Spinner
        val adapterHouseholdSpinner = ArrayAdapter(
            this.requireContext(),
            R.layout.item_spinner,
            R.id.spinnerText,
            householdAdapterForSpinner
        )
        binding.householdSpinner.adapter = adapterHouseholdSpinner



        //Listening to the item selection
        binding.householdSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // Every selection clears the scanned card and its number, so a card matched for one
            // choice never carries over to another.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Get the selected item

                if (configuration.distribution.beneficiary.isHouseholdFlow && viewModel.value.document?.type != "HOUSEHOLD_NAME") {
                    // The first spinner entry is the empty placeholder
                    val selectedItem =
                        viewModel.value.selectedHouseholdBeneficiariesGroup?.keys?.toList()?.getOrNull(position - 1)
                    // Nothing is written when no group map exists.
                    viewModel.value.selectedHouseholdBeneficiariesGroup?.let {
                        viewModel.value = viewModel.value.isLoading(false).error(null)
                            .beneficiaries(
                                null,
                                it[selectedItem]
                            ).beneficiary(null).cardPaymentInstrument(null).cardNumber(null).build()
                    }
                } else {
                    // Flat mode ignores the position: it resets the beneficiary list to the whole
                    // household and keeps any chosen beneficiary.
                    viewModel.value = viewModel.value.isLoading(false).error(null)
                        .beneficiaries(null, viewModel.value.selectedHouseholdBeneficiaries)
                        .cardPaymentInstrument(null).cardNumber(null).build()

                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Each emission repaints every widget, so visibility depends only on the latest state and
        // never on earlier emissions.
        observe(viewModel.liveData) { state ->
            currentState = state
            state.run {
                binding.progressBar.visibility = when (isLoading) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

                adapter.updateWitnesses(state.witnesses)

                // Before a beneficiary is chosen, the name awaiting verification is shown instead.
                val beneficiaryName = state.beneficiary?.name ?: state.pendingVerificationBeneficiaryName
                binding.beneficiaryInformation.setBeneficiaryName(beneficiaryName)

                // Always passes a one-item list holding the state's document, even when that
                // document is null.
                binding.beneficiaryInformation.addDocuments(
                    documentHelper.getDocumentType(state.beneficiary?.idType).label,
                    listOf(state.document)
                )

                // The card number shown prefers the card's own number and falls back to its
                // barcode.
                binding.cardInfo.setCardInfo(
                    configuration.distribution.card.cardFields,
                    state.selectedHouseholdId,
                    getString(R.string.batch_placeholder, cardPaymentInstrument?.batch, cardPaymentInstrument?.dpId),
                    NetworkUtils.formatCardNumber(cardPaymentInstrument?.cardNumber ?: cardPaymentInstrument?.alternateCardNumber),
                    cardPaymentInstrument?.cardType,
                    cardPaymentInstrument?.cardSubtitle,
                    configuration.distribution.card.showCardDetails
                )

                // With no last distribution date, null is passed and no date is formatted.
                binding.distributedCardInfo.setDate(lastDistributionDate?.value?.formatSimpleDate())

                // currentState was set to this emission at the top of the observer, so this reads
                // the same state.
                val cardMatched = currentState?.cardNumber != null
                // The distribute button appears only once a scanned card number is in the state.
                binding.distributeBtn.isVisible = cardMatched
                binding.cardScannedLayout.isVisible = cardMatched
                binding.photoMatchLayout.root.isVisible = false

                val witnessRequired = configuration.distribution.beneficiary.witnessSettings.isWitnessRequired
                // Reads the view model's current value rather than the emitted state.
                val witnessAdded = viewModel.value.witnesses?.isNotEmpty() ?: false

                binding.cardInfo.isVisible = configuration.distribution.beneficiary.showCardInfo
                // Required witnesses keep the list shown. Optional ones hide it once at least one
                // witness exists, for example when the list holds one witness and witnesses are
                // not required.
                binding.witnessesRecyclerView.isGone = !witnessRequired && witnessAdded

                // Selection is still needed while there is something to choose from and no
                // beneficiary has been chosen yet.
                val shouldSelectBeneficiary = if (configuration.distribution.beneficiary.isHouseholdFlow && viewModel.value.document?.type != "HOUSEHOLD_NAME") {
                    (currentState?.selectedHouseholdBeneficiariesGroup?.isNotEmpty() == true && currentState?.beneficiary == null)
                } else {
                    (currentState?.selectedHouseholdBeneficiaries?.isNotEmpty() == true && currentState?.beneficiary == null)
                }

                if (configuration.distribution.beneficiary.isHouseholdFlow && viewModel.value.document?.type != "HOUSEHOLD_NAME") {
                    // Outside group mode the title keeps whatever text the layout gives it.
                    binding.scanQRTitle.text = getString(R.string.select_multiple_household_beneficiaries_group)
                }

                // Exactly one of the select and scan areas is visible at a time, so scanning only
                // opens after a beneficiary is chosen.
                binding.selectBeneficiaryLayout.isVisible = shouldSelectBeneficiary
                binding.scanCardLayout.isVisible = shouldSelectBeneficiary.not()
            }
        }
    }

    /**
     * Back works in two stages: the first press after a match only drops the card so it can be
     * rescanned, and the next press leaves the distribution.
     */
    override fun onBackPressed() {
        if (currentState?.isCardMatched == true) {
            viewModel.value = viewModel.value.cardNumber(null).cardPaymentInstrument(null).isCardMatched(false).build()
        } else {
            viewModel.reset()
        }
    }

    private companion object {
        private val INITIAL_INDEX = 0
    }
}

/** The flow's shared state, under the name this screen keeps it by. */
private typealias CDDistributeCardsBeneficiaryState = MZScopecardsDistributeSharedData

/**
 * The builder form this screen changes the shared state in: each call gives a changed copy, and
 * build() the state to set. Errors are not held in the state (they go through the view model's
 * error sink), so error() leaves it as it is.
 */
private fun MZScopecardsDistributeSharedData.isLoading(loading: Boolean) = withLoading(loading)
private fun MZScopecardsDistributeSharedData.error(error: Throwable?) = this
/**
 * Sets the pending-verification list first and then the beneficiary list, each on the copy
 * returned by the previous call.
 */
private fun MZScopecardsDistributeSharedData.beneficiaries(pendingVerification: List<Beneficiary>?, beneficiaries: List<Beneficiary>?) =
    withPendingVerificationBeneficiaries(pendingVerification).withBeneficiaries(beneficiaries)
private fun MZScopecardsDistributeSharedData.beneficiary(beneficiary: Beneficiary?) = withBeneficiary(beneficiary)
private fun MZScopecardsDistributeSharedData.cardPaymentInstrument(card: PaymentInstrument?) = withCardPaymentInstrument(card)
private fun MZScopecardsDistributeSharedData.cardNumber(cardNumber: String?) = withCardNumber(cardNumber)
private fun MZScopecardsDistributeSharedData.isCardMatched(matched: Boolean) = withCardMatched(matched)
private fun MZScopecardsDistributeSharedData.build() = this

/** The card scan starts with no document, as the card layout's action listener starts it. */
private fun MZScopecardsDistributeViewModel.startScanSeq() = startScan(ScanType.CARD_SCAN, null)

/** Cancelling leaves the distribution: back to the flow's first screen, with the state cleared. */
private fun MZScopecardsDistributeViewModel.reset() = closeScreen()

/**
 * The leave dialog is shown in this fragment's context, and onConfirm is handed to it.
 */
private fun MZScopecardsDistributeCardsBeneficiaryScreen.showCancelDistributionDialog(onConfirm: () -> Unit) =
    DialogUtils.showLeaveDialog(requireContext(), onConfirm)

/**
 * Passes the state's witness list to the adapter as it is, even when it is null.
 */
private fun BeneficiaryWitnessesAdapter.updateWitnesses(witnesses: List<Witness>?) = submitList(witnesses)

/** The document of a beneficiary's id type. */
private fun DocumentHelper.getDocumentType(idType: String?) = findDocumentByType(idType)

/** The card's batch is the box it came in; its distribution point is the site it is held for. */
private val PaymentInstrument.batch get() = boxNumber
private val PaymentInstrument.dpId get() = siteId
/** Without a scopecard number, the card's barcode. */
private val PaymentInstrument.alternateCardNumber get() = barcode
/** The card's sequence and last digits, shown in the card info's sequence and reference rows. */
private val PaymentInstrument.cardType get() = sequence
private val PaymentInstrument.cardSubtitle get() = lastNumberDigits

/**
 * Lets the chained call on the distribution date's value use the utility formatter.
 */
private fun String.formatSimpleDate() = formatSimpleDate(this)
