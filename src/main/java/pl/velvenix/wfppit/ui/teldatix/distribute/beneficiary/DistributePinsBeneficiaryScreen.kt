/*
 * Drives the beneficiary step of PIN distribution by rendering each DistributeSharedData emission
 * from the shared distribute view model and passing user actions back to it or to the click and
 * scan listener classes. Each emission is first stored in state, then refreshes the beneficiary
 * header, the card section, the beneficiary spinner, view visibility and the status text. A
 * beneficiary picker is offered only while the household has more than one beneficiary and none is
 * chosen. After that the screen shows the card-matched or PIN-scanned stage, depending on which
 * fields the state holds, and back presses unwind those stages.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.DistributePinsBeneficiaryBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.session.CardInformation
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.utils.DateFormats

class DistributePinsBeneficiaryScreen : BaseDistributeScreen() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! in the class relies on
     * running between those two calls.
     */
    private var binding: DistributePinsBeneficiaryBinding? = null
    /**
     * Assigned at the top of each emission, before any view is touched, so
     * updateDistributionStatus and the listener classes read the same data the views show; null
     * until the first emission.
     */
    private var state: DistributeSharedData? = null
    /** The latest state, as the screen's scan and distribute clicks read it. */
    val viewState: DistributeSharedData? get() = state


    /**
     * Resolved through requireContext on first use, which happens inside updateDistributionStatus
     * while the view exists; the resolved colour is then kept for the fragment's lifetime.
     */
    private val greenColor by lazy { ContextCompat.getColor(requireContext(), R.color.buttonGreen) }
    private val redColor by lazy { ContextCompat.getColor(requireContext(), R.color.buttonRed) }
    private val orangeColor by lazy { ContextCompat.getColor(requireContext(), R.color.buttonOrange) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DistributePinsBeneficiaryBinding.inflate(inflater, container).also { this.binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding destroyed views; any binding!!
        // after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!


        // Must run before the listener below, because setupWithNavController installs its own
        // navigation click handler and the next call overwrites it.
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // This replaces the default up action with the screen's own back handling.
        binding.toolbar.setNavigationOnClickListener {
            DistributePinsClickListener(this, 0).onClick(it)
        }

        binding.scanBarcodeButton.setName(getString(R.string.scan_barcode))
        binding.scanBarcodeButton.setDescription(getString(R.string.brackets_placeholder, getString(R.string.card_mailer_small)))
        binding.scanBarcodeButton.setIcon(R.drawable.barcode_icon)
        binding.enterDigitsButton.setName(getString(R.string.enter_4_last_digits))
        binding.enterDigitsButton.setDescription(getString(R.string.brackets_placeholder, getString(R.string.card_small)))
        binding.enterDigitsButton.setIcon(R.drawable.ic_enter_4_last_digits)


        // A new listener object is built on every click, so no listener state carries over from
        // one click to the next; the index tells the shared listener class which button fired.
        binding.scanBarcodeButton.setOnClickListener {
            DistributePinsScanListener(this, 0).onClick(it)
        }
        binding.enterDigitsButton.setOnClickListener {
            DistributePinsClickListener(this, 1).onClick(it)
        }

        binding.scanPinLayout.setOnClickListener {
            DistributePinsScanListener(this, 1).onClick(it)
        }

        binding.cancelBtn.setOnClickListener {
            // Cancel goes straight to the view model; the screen reacts only through the next
            // emission.
            distributeSharedVm.cancel()
        }

        binding.distributeBtn.setOnClickListener {
            DistributePinsScanListener(this, 2).onClick(it)
        }

        // Runs once per emission and rebuilds every part of the screen from that single snapshot.
        observe(distributeSharedVm.liveData) { data ->
            this.state = data
            val binding = this.binding!!

            binding.beneficiaryInfo.setBeneficiaryName(data.beneficiary?.name)
            val documents = listOf(data.document)
            // Example: uniqueIdentifiers [a, b] and document d give [a, b, d]; with no identifiers
            // the list is just [d].
            val paths = data.uniqueIdentifiers.orEmpty() + documents
            // The label comes from the chosen beneficiary's idType, so it is looked up with a null
            // type until a beneficiary is set.
            val documentName = documentHelper.documentTypeFor(data.beneficiary?.idType).displayName()
            binding.beneficiaryInfo.addDocuments(documentName, paths)

            // The household's selected PIN feeds the card section, and the card number falls back
            // to the PIN's barcode when cardNumber is null.
            val paymentInstrument = data.selectedHouseholdPin
            binding.cardInfo.setCardInfo(
                cardInformation = configuration.configurationModel.verifyPreAssignedPI.cardInformation,
                cardId = data.selectedHouseholdId,
                batch = getString(R.string.batch_placeholder, paymentInstrument?.batchName(), paymentInstrument?.batchCode()),
                cardNumber = NetworkUtils.formatCardNumber(paymentInstrument?.cardNumber ?: paymentInstrument?.instrumentNumber),
                cardProductName = paymentInstrument?.productName,
                cardProductCode = paymentInstrument?.productCode
            )


            // The leading empty entry stands for no beneficiary chosen yet
            val beneficiaryNames = listOf("") + if (state?.selectedHouseholdBeneficiaries.isNullOrEmpty() || (state?.selectedHouseholdBeneficiaries?.size ?: 0) <= 1 || state?.beneficiary != null) {
                // Empty when the list is missing, has one entry, or a beneficiary is already
                // chosen; the spinner then holds only the blank entry.
                emptyList()
            } else {
                (distributeSharedVm.value as DistributeSharedData).selectedHouseholdBeneficiaries!!.map {
                    it.formatDisplayName(
                        configuration.configurationModel.identifyPICollector.displayNameType
                    )
                }
            }
            // Adapter and listener are replaced on every emission, so isInitialSelection starts
            // over with each new list.
            binding.beneficiarySpinner.adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, beneficiaryNames)
            binding.beneficiarySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The spinner reports its initial position once the new adapter is laid out; that
                // first call is not a user's pick.
                private var isInitialSelection = true

                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    if (isInitialSelection) {
                        isInitialSelection = false
                        return
                    }
                    // Position 0 is the empty entry, so a beneficiary sits at position - 1. The
                    // view model selects it and the screen stays; a non-zero value would be a
                    // navigation destination.
                    val identityDocumentPaths = if (position > 0) {
                        // Example: with beneficiaries [A, B, C] the spinner shows ["", A, B, C],
                        // and picking position 2 selects index 1, which is B.
                        distributeSharedVm.value?.let { data ->
                            distributeSharedVm.selectBeneficiary(position - 1)
                            0
                        } ?: 0
                    } else {
                        // Picking the blank entry writes a copy with no beneficiary, which
                        // triggers this observer again with the picker still shown.
                        distributeSharedVm.value = distributeSharedVm.value.withBeneficiary(null)
                        0
                    }
                    if (identityDocumentPaths != 0) {
                        findNavController().navigate(identityDocumentPaths)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }


            binding.progressBar.isVisible = data.isLoading
            // Same rule that decides whether the spinner gets names, so the picker only appears
            // when it has something to offer.
            val isBeneficiarySelectionVisible =
                !data.selectedHouseholdBeneficiaries.isNullOrEmpty() && (data.selectedHouseholdBeneficiaries?.size ?: 0) > 1 && data.beneficiary == null
            binding.selectBeneficiaryLayout.isVisible = isBeneficiarySelectionVisible

            // While picking, every stage view is hidden so only the selector and the beneficiary
            // header remain.
            if (isBeneficiarySelectionVisible) {
                binding.pinDistributionDescription.isVisible = false
                binding.scanBarcodeButton.isVisible = false
                binding.enterDigitsButton.isVisible = false
                binding.cardInfo.isVisible = false
                binding.cardStatusText.isVisible = false
                binding.pinScannedLayout.isVisible = false
                binding.scanPinLayout.isVisible = false
                binding.cancelBtn.isVisible = false
                binding.distributeBtn.isVisible = false

            } else {
                // Views not set by the branches below keep the visibility they had from the
                // previous emission or the layout.
                binding.pinDistributionDescription.isVisible = true
                binding.scanBarcodeButton.isVisible = true
                binding.enterDigitsButton.isVisible = true

                // A scanned PIN takes priority over a matched card, showing the PIN section
                // together with the cancel and distribute buttons.
                if (state?.pinPaymentInstrument != null) {
                    binding.pinDistributionDescription.isVisible = false
                    binding.scanBarcodeButton.isVisible = false
                    binding.enterDigitsButton.isVisible = false
                    binding.cardInfo.isVisible = true
                    // The status line appears only once a card number is known.
                    binding.cardStatusText.isVisible = state?.cardNumber != null
                    binding.pinScannedLayout.isVisible = true
                    binding.scanPinLayout.isVisible = false
                    binding.cancelBtn.isVisible = true
                    binding.distributeBtn.isVisible = true
                    updateDistributionStatus()
                } else if (state?.isCardMatched == true) {
                    binding.pinDistributionDescription.isVisible = false
                    binding.scanBarcodeButton.isVisible = false
                    binding.enterDigitsButton.isVisible = false
                    binding.cardInfo.isVisible = true
                    binding.cardStatusText.isVisible = state?.cardNumber != null
                    binding.pinScannedLayout.isVisible = false
                    binding.scanPinLayout.isVisible = true
                    binding.cancelBtn.isVisible = true
                    binding.distributeBtn.isVisible = false

                    updateDistributionStatus()
                }
            }
        }
    }

    override fun onBackPressed() {
        // With a matched PIN, going back clears the PIN data instead of leaving the screen
        if (state?.isPinMatched == true) {
            // Clearing these four fields takes the screen back from the PIN stage to the
            // card-matched stage when isCardMatched is still true, without leaving the screen.
            distributeSharedVm.value =
                (distributeSharedVm.value as DistributeSharedData).withPinNumber(null).withPinPaymentInstrument(null).withIsPinMatched(false).withPinStatus(null)
        } else {
            // The screen's default back handling runs first, then the shared distribution data is
            // reset.
            super.onBackPressed()
            distributeSharedVm.reset()
        }
    }
    private fun updateDistributionStatus() {
        // Null unless the status is Distributed and carries a date; the offset-aware formatting
        // applies only to that case.
        val distributedDate = (state?.cardStatus as? CardStatus.Distributed)?.date?.let { DateFormats.formatTimeWithOffset(it) }
        // Any other status, null included, leaves the text and colour from the last update in
        // place.
        when (state?.cardStatus) {
            is CardStatus.Distributed -> {
                binding!!.cardStatusText.text = getString(R.string.successfully_distributed, distributedDate)
                binding!!.cardStatusText.setTextColor(greenColor)
            }

            is CardStatus.NotDistributed -> {
                binding!!.cardStatusText.text = getString(R.string.the_pi_was_not_distributed_yet)
                binding!!.cardStatusText.setTextColor(redColor)
            }

            is CardStatus.InstrumentNotFound -> {
                binding!!.cardStatusText.text = getString(R.string.payment_instrument_not_found)
                binding!!.cardStatusText.setTextColor(redColor)
            }

            is CardStatus.NoConnection -> {
                binding!!.cardStatusText.text = getString(R.string.distribution_status_unknown_no_connection)
                binding!!.cardStatusText.setTextColor(orangeColor)
            }
            else -> Unit
        }
    }

}

/** The spinner the screen fills with the household's beneficiaries. */
private val DistributePinsBeneficiaryBinding.beneficiarySpinner get() = selectBeneficiarySpinner

/** The PIN's card section by the names this screen gives it: the card's batch line, number, sequence and last digits. */
private fun CardInfoView.setCardInfo(
    cardInformation: List<CardInformation>?,
    cardId: String?,
    batch: String?,
    cardNumber: String?,
    cardProductName: String?,
    cardProductCode: String?,
) = setCardInfo(cardInformation, cardId, batch, cardNumber, cardProductName, cardProductCode)

/** The batch line of a PIN: the box it came in and its own number. */
private fun PaymentInstrument.batchName(): String? = boxNumber
/**
 * The barcode doubles as the batch code in the batch line.
 */
private fun PaymentInstrument.batchCode(): String = barcode
/**
 * Used as the fallback card number when the PIN has no cardNumber.
 */
private val PaymentInstrument.instrumentNumber: String get() = barcode
/**
 * Shown in the card section's product-name slot.
 */
private val PaymentInstrument.productName: String? get() = sequence
/**
 * Shown in the card section's product-code slot.
 */
private val PaymentInstrument.productCode: String? get() = lastNumberDigits

/** When the card was handed out, as the status carries it. */
private val CardStatus.Distributed.date: String? get() = distributedAt
