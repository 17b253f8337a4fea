/*
 * Shows the Nigeria PIN distribution step for one household. The fragment observes the shared
 * distribution state in distributeSharedVm, redraws the whole screen on every emission, and writes
 * changes back with update or reset. When the household has more than one beneficiary and none is
 * chosen, only a selection spinner is shown. After a choice the card can be scanned or typed in; a
 * matched card reveals the PIN scan, and a scanned PIN instrument reveals the distribute button.
 * The view binding is valid only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.content.ContextCompat
import app.ui.binding.DistributePinsBeneficiaryBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.utils.DateFormats

class NGDistributePinsBeneficiaryScreen : BaseNGDistributeScreen() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access relies on the view
     * being alive at that moment.
     */
    private var binding: DistributePinsBeneficiaryBinding? = null
    /**
     * Last state delivered by the observer, kept so goBack and updateDistributionStatus can read
     * it outside the callback; null until the first emission.
     */
    internal var distributeState: DistributeSharedData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DistributePinsBeneficiaryBinding.inflateBeneficiaryPins(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Connects the toolbar with the navigation controller of this screen
        NavigationUI.setupWithNavController(binding.toolbar, findNavController(), appBarConfiguration)
        // The toolbar back arrow goes through the overridden goBack, so it gets the same
        // PIN-clearing behaviour as the cancel button.
        binding.toolbar.setNavigationOnClickListener { goBack() }
        binding.scanBarcodeButton.setName(getString(R.string.scan_barcode))
        binding.scanBarcodeButton.setDescription(getString(R.string.brackets_placeholder, getString(R.string.card_mailer_small)))
        binding.scanBarcodeButton.setIcon(R.drawable.barcode_icon)
        binding.enterDigitsButton.setName(getString(R.string.enter_4_last_digits))
        binding.enterDigitsButton.setDescription(getString(R.string.brackets_placeholder, getString(R.string.card_small)))
        binding.enterDigitsButton.setIcon(R.drawable.ic_enter_4_last_digits)
        binding.scanBarcodeButton.setOnClickListener {
            navigateTo(R.id.action_distribution_pins_scan_barcode)
        }
        binding.enterDigitsButton.setOnClickListener {
            navigateTo(R.id.action_distribution_pins_enter_digits)
        }
        binding.scanPinLayout.setOnClickListener {
            navigateTo(R.id.action_distribution_pins_scan_pin)
        }
        binding.cancelBtn.setOnClickListener {
            goBack()
        }
        binding.distributeBtn.setOnClickListener {
            confirmDistribution { distributeSharedVm.distribute() }
        }
        // Each emission rebuilds the spinner adapter and listener and recomputes every visibility,
        // so the screen always reflects the newest state as a whole.
        observe(distributeSharedVm.state) {
            distributeState = it
            val binding = this.binding!!
            binding.beneficiaryInfo.setBeneficiaryName(it.beneficiary?.name)
            // The document is appended after the unique identifiers, e.g. identifiers [A, B] and
            // document D give [A, B, D]; with no identifiers the list is just [D].
            val allIdentifiers = (it.uniqueIdentifiers ?: emptyList()) + listOf(it.document)
            val idType = documentHelper.documentTypeFor(it.beneficiary?.idType).label()
            binding.beneficiaryInfo.setDocuments(idType, allIdentifiers)
            binding.cardInfo.setCardInfo(
                cardInformation = configuration.settings().cardConfig.cardInformation,
                country = it.selectedHouseholdId,
                programme = getString(R.string.batch_placeholder, it.selectedHouseholdPin?.batchNumber(), it.selectedHouseholdPin?.batchCount()),
                dateIssued = NetworkUtils.formatDate(it.selectedHouseholdPin?.activationDate ?: it.selectedHouseholdPin?.creationDate),
                dateExpired = it.selectedHouseholdPin?.expirationDate,
                productType = it.selectedHouseholdPin?.productType
            )
            // The first, empty entry stands for "no beneficiary selected"
            val beneficiariesNames = arrayListOf("")
            // Names are added only when the household has two or more beneficiaries and none is
            // chosen yet; otherwise the spinner holds just the blank entry. The names come from
            // distributeSharedVm.value rather than the emitted state.
            if (distributeState?.selectedHouseholdBeneficiaries?.isNotEmpty() == true && distributeState?.selectedHouseholdBeneficiaries?.size!! > 1 && distributeState?.beneficiary == null) {
                (distributeSharedVm.value as DistributeSharedData).selectedHouseholdBeneficiaries!!.map { beneficiary ->
                    beneficiary.formatDisplayName(configuration.settings().beneficiaryConfig.nameFormat)
                }.let { names ->
                    beneficiariesNames.addAll(
                        names
                    )
                }
            }
            val beneficiarySpinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, beneficiariesNames)
            binding.beneficiarySpinner.setAdapter(beneficiarySpinnerAdapter)
            binding.beneficiarySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Index 0 is the blank entry, so picking it changes nothing. Other positions
                    // are shifted by one: position 2 selects beneficiary index 1.
                    if (position == DEFAULT_INDEX) {
                        return
                    }
                    // The current value is read at selection time instead of the state captured
                    // when the listener was built.
                    val current = distributeSharedVm.value as DistributeSharedData
                    // Storing a beneficiary makes the next emission fail the selection condition,
                    // which hides the spinner and shows the card options.
                    distributeSharedVm.update(current.withBeneficiary(current.selectedHouseholdBeneficiaries?.get(position - 1)))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
            binding.progressBar.visibility = if (distributeState?.isLoading == true) {
                View.VISIBLE
            } else View.GONE
            // Same test as for filling the spinner: three beneficiaries with none chosen gives
            // true; a single beneficiary, or one already chosen, gives false.
            var showBeneficiaryDropToast = false
            if (distributeState?.selectedHouseholdBeneficiaries?.isNotEmpty() == true && distributeState?.selectedHouseholdBeneficiaries?.isNotEmpty() == true && distributeState?.selectedHouseholdBeneficiaries?.size!! > 1 && distributeState?.beneficiary == null) {
                showBeneficiaryDropToast = true
            }
            binding.selectBeneficiaryLayout.visibility = if (showBeneficiaryDropToast) View.VISIBLE else View.GONE
            // In selection mode every other control is hidden, including cancel and distribute, so
            // only the spinner can move the flow on.
            if (showBeneficiaryDropToast) {
                binding.pinDistributionDescription.visibility = View.GONE
                binding.scanBarcodeButton.visibility = View.GONE
                binding.enterDigitsButton.visibility = View.GONE
                binding.cardInfo.visibility = View.GONE
                binding.cardStatusText.visibility = View.GONE
                binding.pinScannedLayout.visibility = View.GONE
                binding.scanPinLayout.visibility = View.GONE
                binding.cancelBtn.visibility = View.GONE
                binding.distributeBtn.visibility = View.GONE
            } else {
                // Base layout once a beneficiary is known: description plus the two card entry
                // buttons; the branches below override it.
                binding.pinDistributionDescription.visibility = View.VISIBLE
                binding.scanBarcodeButton.visibility = View.VISIBLE
                binding.enterDigitsButton.visibility = View.VISIBLE
                // A scanned PIN instrument takes priority over a card match and leads to the final
                // step with the distribute button.
                if (distributeState?.pinPaymentInstrument != null) {
                    binding.pinDistributionDescription.visibility = View.GONE
                    binding.scanBarcodeButton.visibility = View.GONE
                    binding.enterDigitsButton.visibility = View.GONE
                    binding.cardInfo.visibility = View.VISIBLE
                    // The status line is shown only when a card number is known.
                    binding.cardStatusText.visibility = if (distributeState?.cardNumber == null) {
                        View.GONE
                    } else View.VISIBLE
                    binding.pinScannedLayout.visibility = View.VISIBLE
                    binding.scanPinLayout.visibility = View.GONE
                    binding.cancelBtn.visibility = View.VISIBLE
                    binding.distributeBtn.visibility = View.VISIBLE
                    updateDistributionStatus()
                } else if (distributeState?.isCardMatched == true) {
                    binding.pinDistributionDescription.visibility = View.GONE
                    binding.scanBarcodeButton.visibility = View.GONE
                    binding.enterDigitsButton.visibility = View.GONE
                    binding.cardInfo.visibility = View.VISIBLE
                    binding.cardStatusText.visibility = if (distributeState?.cardNumber == null) {
                        View.GONE
                    } else View.VISIBLE
                    binding.pinScannedLayout.visibility = View.GONE
                    binding.scanPinLayout.visibility = View.VISIBLE
                    binding.cancelBtn.visibility = View.VISIBLE
                    binding.distributeBtn.visibility = View.GONE
                    updateDistributionStatus()
                }
            }
        }
    }

    /**
     * When a beneficiary is set and a PIN has been scanned, going back clears only the PIN fields
     * and stays on this screen. Otherwise it leaves and resets the whole shared state.
     */
    override fun goBack() {
        // Both a beneficiary and a scanned PIN instrument are needed to step back within the
        // screen instead of leaving it.
        if (distributeState?.hasBeneficiary == true && distributeState?.pinPaymentInstrument != null) {
            // Clears the PIN number, instrument, match flag and status together, so the observer
            // falls back to the card-matched or card-entry layout.
            distributeSharedVm.update(
                (distributeSharedVm.value as DistributeSharedData).withPinNumber(null).withPinPaymentInstrument(null).withIsPinMatched(false)
                    .withPinStatus(null)
            )
            return
        }
        super.goBack()
        // Resetting after navigating away means the next visit to the distribution flow starts
        // with empty state.
        distributeSharedVm.reset()
    }

    /**
     * Maps the card status in the stored state to text and colour; a null status or one not listed
     * leaves the text unchanged. Called from both card-info branches of the observer.
     */
    fun updateDistributionStatus() {
        val selectedState = distributeState
        if (selectedState?.cardStatus is CardStatus.Distributed) {
            // The status timestamp is formatted with its offset; when absent, the string gets a
            // null argument.
            val datetime = selectedState.cardStatus?.dateTime
                ?.let { DateFormats.formatTimeWithOffset(it) }
            binding!!.cardStatusText.text = getString(R.string.successfully_distributed, datetime)
            binding!!.cardStatusText.setTextColor(colorGreen)
        } else if (selectedState?.cardStatus is CardStatus.NotDistributed) {
            binding!!.cardStatusText.text = getString(R.string.the_pi_was_not_distributed_yet);
            binding!!.cardStatusText.setTextColor(colorRed);
        } else if (selectedState?.cardStatus is CardStatus.InstrumentNotFound) {
            binding!!.cardStatusText.text = getString(R.string.payment_instrument_not_found)
            binding!!.cardStatusText.setTextColor(colorRed);
        } else if (selectedState?.cardStatus is CardStatus.NoConnection) {
            binding!!.cardStatusText.text = getString(R.string.distribution_status_unknown_no_connection);
            binding!!.cardStatusText.setTextColor(colorOrange);
        }
    }

    /**
     * Resolved on first use, which needs the fragment attached because requireContext throws
     * otherwise.
     */
    private val colorGreen by lazy {
        ContextCompat.getColor(requireContext(), R.color.buttonGreen);
    };
    private val colorRed by lazy {
        ContextCompat.getColor(requireContext(), R.color.buttonRed);
    };

    private val colorOrange by lazy {
        ContextCompat.getColor(requireContext(), R.color.buttonOrange);
    };

    companion object {
        /**
         * Spinner position of the blank "no beneficiary selected" entry.
         */
        const val DEFAULT_INDEX = 0;
    }
}
