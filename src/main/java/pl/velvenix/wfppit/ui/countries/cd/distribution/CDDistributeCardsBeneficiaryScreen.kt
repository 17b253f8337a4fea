/*
 * Shows one household's distribution details: the beneficiary, the household card, the witnesses
 * and the last distribution date. The binding is created in onCreateView and dropped in
 * onDestroyView. onViewCreated wires the toolbar, the witnesses list, the click listeners and the
 * household spinner, then observes viewModel.liveData. Each emission is stored in state, fills the
 * views and ends in updateViews, which sets visibility from that state, the view model's current
 * value and the configuration. Back presses first undo a card match and only navigate once no
 * match is held.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.DistributeCardsBeneficiaryScreenBinding as DistributeScreensBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.LayoutPhotoMatchChipBinding
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter
import pl.velvenix.wfppit.utils.formatSimpleDate

class CDDistributeCardsBeneficiaryScreen : BaseCDDistributeScreen() {

    /**
     * Last state emitted by liveData, or null before the first emission; updateViews then treats
     * the card as absent and the beneficiary as missing, so the beneficiary selection layout
     * shows.
     */
    var state: CDDistributeSharedData? = null
    private var _binding: DistributeScreensBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch views while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DistributeScreensBinding.inflate(inflater, container, false)

        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment holds no views between onDestroyView and the
        // next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            setupWithNavController(findNavController(), appBarConfiguration)
            // Toolbar navigation goes through handleBackPressed, so a matched card is cleared
            // before the screen is left.
            setNavigationOnClickListener { handleBackPressed() }
        }

        val beneficiariesAdapter =
            BeneficiaryWitnessesAdapter(
                configuration.current().distribution.witnessSettings.options,
                documentHelper
            )
        binding.viewFinder.adapter = beneficiariesAdapter

        // Tapping the scan card layout changes no state; it only re-applies updateViews to the
        // current state.
        binding.cameraOverlay.setOnClickListener {
            updateViews()
        }

        binding.cameraScanButton.setOnClickListener(CardsBeneficiaryClickListener(this, 1))
        binding.nfcScanButton.setOnClickListener(CardsBeneficiaryClickListener(this, 2))

        //spinner selection
        val households = mutableListOf("")
        // The spinner list already starts with an empty entry, so position 0 is blank and
        // household entries begin at position 1.
        val selectedHouseholdsGroup = viewModel.value.selectedHouseholdBeneficiariesGroup
        if (selectedHouseholdsGroup?.isNotEmpty() == true) {
            // Each group becomes one entry of its household name and comma-joined beneficiary
            // names, for example H1 with Ann and Bo gives "H1: Ann, Bo" and with only Ann gives
            // "H1: Ann"; the single-item and last-item branches yield the same text.
            viewModel.value.selectedHouseholdBeneficiariesGroup?.keys?.forEachIndexed { _, key ->
                val householdGroup = viewModel.value.selectedHouseholdBeneficiariesGroup?.get(key)
                val householdGroupName = householdGroup?.householdName

                var beneficiaryNames = ""
                householdGroup?.beneficiaries?.let { list ->
                    list.forEachIndexed { index, beneficiary ->
                        beneficiaryNames += when {
                            list.size == 1 -> beneficiary.name
                            index == list.size - 1 -> beneficiary.name
                            else -> "${beneficiary.name}, "
                        }
                    }
                }
                val batchText = "$householdGroupName: $beneficiaryNames"
                households.add(batchText)
            }

        } else {
            // With no groups, each beneficiary of the selected household gets its own entry in the
            // configured name format.
            val selectedHousehold = viewModel.value.selectedHouseholdBeneficiaries
            val claimantsForSpinner =
                selectedHousehold.map { beneficiary ->
                    beneficiary.formatDisplayName(
                        configuration.current().distribution.nameFormat
                    )
                }
            households.addAll(claimantsForSpinner)
        }

        val householdAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, R.id.spinnerText, households
        )
        binding.scannerProgress.adapter = householdAdapter
        // Selections are handled by CardsHouseholdItemSelectedListener, which is given this
        // fragment.
        binding.scannerProgress.onItemSelectedListener =
            CardsHouseholdItemSelectedListener(this@CDDistributeCardsBeneficiaryScreen)

        binding.resumeScanButton.v.setOnCheckedChangeListener(
            CardsChipGroupListener(
                this@CDDistributeCardsBeneficiaryScreen
            )
        )

        // Runs on each emission: stores it first so updateViews and handleBackPressed read the
        // same value the views were filled from.
        viewModel.liveData.observe { newState ->
            state = newState
            binding.queuedScanCount.visibility =
                if (newState.isLoading) View.VISIBLE else View.GONE


            beneficiariesAdapter.submitList(newState.witnesses)

            // Falls back from the beneficiary's name to the pending verification name, then to the
            // state's idNumber.
            binding.scannedValue.setBeneficiaryName(
                name = newState.beneficiary?.name
                    ?: newState.pendingVerificationBeneficiaryName ?: newState.idNumber
            )
            // Holds zero, one or two documents: the beneficiary's id with its type first, then the
            // household name, each added only when non-null.
            val documents = mutableListOf<BeneficiaryInfoView.BeneficiaryInfoDocument>()
            newState.beneficiary?.idNumber?.let { id_number ->
                documents.add(
                    BeneficiaryInfoView.BeneficiaryInfoDocument(
                        id_number,
                        newState.beneficiary?.idType
                    )
                )
            }

            newState.selectedHouseholdName?.let { name ->
                documents.add(
                    BeneficiaryInfoView.BeneficiaryInfoDocument(
                        name,
                        getString(
                            R.string.household_name

                        )
                    )
                )
            }

            binding.scannedValue.setDocuments(*documents.toTypedArray())

            val card = newState.selectedHouseholdCard
            // Fills batch_placeholder with the card's box number and site id; with no selected
            // card both arguments are null.
            val batch = getString(R.string.batch_placeholder, card?.getBatch(), card?.getDpId())
            // Prefers the card's display number and falls back to its raw number when that is
            // null.
            val cardNumber = card?.displayNumber() ?: card?.number
            val formattedCardNumber = NetworkUtils.formatCardNumber(cardNumber)
            val expiry = card?.expiryDate
            binding.cardScanSwitchGroup.setCardInfo(
                configuration.current().cardSettings.title,
                newState.selectedHouseholdId,
                batch,
                formattedCardNumber,
                card?.label,
                expiry,
                configuration.current().cardSettings.subtitle
            )

            binding.selectedReason.setDate(newState.lastDistributionDate?.value?.formatSimpleDate())
            // Called last so visibility follows the state stored at the top of this observer.
            updateViews()
        }
    }

    override fun handleBackPressed() {
        // While a card is matched, back clears the card number, payment instrument, match flag and
        // card status and unchecks the chip group, staying on this screen; a second back then
        // navigates.
        if (state?.isCardMatched == true) {
            viewModel.value =
                viewModel.value
                    .withCardNumber(null)
                    .withCardPaymentInstrument(null)
                    .withCardMatched(false)
                    .clearCardStatus()
            binding.resumeScanButton.v.clearCheck()
        } else {
            viewModel.navigateBack()
        }
    }

    /**
     * Reads card and beneficiary from the observed state, but witnesses and household groups from
     * viewModel.value, so the two sources can differ between emissions.
     */
    fun updateViews() {
        val cardPresent = state?.cardPaymentInstrument != null
        binding.nfcScanButton.visibility =
            if (cardPresent) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The distribute button is enabled only while the photo match chip is checked, apart from
        // whether a card makes it visible.
        binding.nfcScanButton.isEnabled =
            binding.resumeScanButton.x.isChecked

        binding.bottomLayout.visibility =
            if (cardPresent) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.resumeScanButton.c().visibility =
            if (cardPresent) {
                View.VISIBLE
            } else {
                View.GONE
            }
        val merged = configuration.current().distribution.witnessSettings.merged

        val hasWitnesses = viewModel.value.witnesses.isNullOrEmpty().not()

        binding.cardScanSwitchGroup.visibility =
            if (configuration.current().distribution.showCardInfo) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The witnesses list hides only when witness settings are not merged and witnesses exist;
        // merged false with two witnesses gives GONE, any other case VISIBLE.
        binding.viewFinder.visibility = if (!merged && hasWitnesses) {
            View.GONE
        } else {
            View.VISIBLE
        }


        val multiBeneficiaryGroup = viewModel.value.selectedHouseholdBeneficiariesGroup

        val scanButtonsVisibility = if (state?.beneficiary == null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The note title is only ever set here, never reset, so it keeps the group text once
        // groups have been present.
        if (multiBeneficiaryGroup?.isNotEmpty() == true) {
            binding.selectBeneficiaryNotesTitle.text =
                getString(R.string.select_multiple_household_beneficiaries_group)
        }

        // The beneficiary selection layout and the scan card layout are mutually exclusive: with
        // no beneficiary the first shows, otherwise the second.
        binding.scannerLayout.visibility = scanButtonsVisibility
        binding.cameraOverlay.visibility =
            if (scanButtonsVisibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}

// The layout's views under the names this screen reads them by.
private val DistributeScreensBinding.rootLayout get() = root
private val DistributeScreensBinding.viewFinder get() = witnessesRecyclerView
private val DistributeScreensBinding.cameraOverlay get() = scanCardLayout
private val DistributeScreensBinding.nfcScanButton get() = distributeBtn
private val DistributeScreensBinding.scannerProgress get() = beneficiarySpinner
/**
 * Photo match chip layout; v, x and c() below read its chip group, its chip and its root.
 */
private val DistributeScreensBinding.resumeScanButton get() = photoMatchLayout
private val DistributeScreensBinding.queuedScanCount get() = progressBar
private val DistributeScreensBinding.scannedValue get() = beneficiaryInfo
private val DistributeScreensBinding.cardScanSwitchGroup get() = cardInfo
private val DistributeScreensBinding.selectedReason get() = distributedCardInfo
private val DistributeScreensBinding.bottomLayout get() = cardScannedLayout
private val DistributeScreensBinding.selectBeneficiaryNotesTitle get() = noteTitle
private val DistributeScreensBinding.scannerLayout get() = selectBeneficiaryLayout
private val LayoutPhotoMatchChipBinding.v get() = chipGroup
private val LayoutPhotoMatchChipBinding.x get() = photoMatchChip
private fun LayoutPhotoMatchChipBinding.c() = root

/**
 * The one-argument call resolves to the imported formatSimpleDate, not to this receiver extension.
 */
private fun String.formatSimpleDate() = formatSimpleDate(this)

/**
 * Short name for withIsCardMatched, used by handleBackPressed when it resets a match.
 */
private fun CDDistributeSharedData.withCardMatched(value: Boolean) = withIsCardMatched(value)

/**
 * Goes through the view model's navigator to leave the screen when no card match is held.
 */
private fun BaseCDDistributeViewModel.navigateBack() = navigator.navigateBack()

/** The card's sequence, shown in the card info's sequence row. */
private val PaymentInstrument.label get() = sequence

/** The card's batch is the box it came in; its distribution point is the site it is held for. */
private fun PaymentInstrument.getBatch() = boxNumber
/**
 * Supplies the second argument of batch_placeholder.
 */
private fun PaymentInstrument.getDpId() = siteId
