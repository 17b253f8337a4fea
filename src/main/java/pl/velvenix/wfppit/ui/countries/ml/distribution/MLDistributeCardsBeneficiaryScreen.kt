/*
 * Shows the beneficiary step of a card distribution. It renders the shared distribution data from
 * distributeSharedVm, lets the user scan a card, and opens the NFC distribution once a card is
 * matched. onViewCreated wires the toolbar, witness list and buttons, then asks for the last
 * distribution date. After that, every emission of distributeSharedVm.updates redraws each section
 * and is kept in state. The distribute button depends on that state and on the photo match chip,
 * so both the observer and the chip listener recompute it, and onBackPressed reads state to decide
 * how much to clear.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import databinding.DistributeBeneficiaryScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter
import pl.velvenix.wfppit.utils.DateFormats

class MLDistributeCardsBeneficiaryScreen : BaseMLDistributeScreen() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! accesses below hold only
     * while the view exists.
     */
    var binding: DistributeBeneficiaryScreenBinding? = null

    /**
     * Latest value from distributeSharedVm.updates; it stays null until the first emission, which
     * the chip listener and onBackPressed allow for.
     */
    var state: MLDistributeSharedData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DistributeBeneficiaryScreenBinding.inflateDistributeCards(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.apply {
            NavigationUI.setupWithNavController(
                binding!!.toolbar,
                this@MLDistributeCardsBeneficiaryScreen.findNavController(),
                appBarConfiguration
            )
            // Toolbar back goes through onBackPressed so the card-clearing steps there run instead
            // of plain navigation.
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        val witnessAdapter = BeneficiaryWitnessesAdapter(
            configuration.current().distribution.witnesses.types,
            documentHelper
        )

        binding!!.witnessesRecyclerView.adapter = witnessAdapter

        binding!!.scanCardLayout.setOnClickListener { openCameraScanner() }

        binding!!.cameraScanButton.setOnClickListener {
            // Unlike the scan card layout, this button resets the shared distribution data before
            // the scanner opens.
            openCameraScanner { distributeSharedVm.reset() }
        }

        binding!!.distributeBtn.setOnClickListener {
            openDistributionNfc()
        }
        // The photo match chip shows only with a matched card, so checking it shows the distribute button.
        (binding!!.photoMatchLayout.x as Chip).setOnCheckedChangeListener { _, checked ->
            binding!!.distributeBtn.isVisible = checked && state?.cardPaymentInstrument != null
        }

        val shared = distributeSharedVm
        val beneficiaryId = shared.value.beneficiary?.id
        // The id may be null when no beneficiary is chosen yet; the result reaches this screen
        // later through the observer as lastDistributionDate.
        shared.getLastDistributionDate(beneficiaryId)

        observe(distributeSharedVm.updates) {
            state = it

            binding!!.progressBar.isVisible = it.loading

            witnessAdapter.submitList(it.witnesses)

            binding!!.beneficiaryInfo.apply {
                // Falls back to the name pending verification when no beneficiary is set.
                val beneficiaryName = it.beneficiary?.name
                    ?: it.pendingVerificationBeneficiaryName
                setBeneficiaryName(beneficiaryName)
                addDocuments(
                    documentHelper.documentTypeFor(it.beneficiary?.idType).displayName(),
                    listOf(it.document)
                )
            }

            val card = it.selectedHouseholdCard
            val batchNumber = getString(
                R.string.batch_placeholder,
                card?.getBatch(),
                card?.getDpId()
            )
            // Prefers the card number over the serial; both are null when no household card is
            // selected, and the chosen value is masked before display.
            val cardNumber = card?.number ?: card?.serial
            val maskedNumber = NetworkUtils.maskCardNumber(cardNumber)
            val status = card?.status
            binding!!.cardInfo.setCardInfo(
                configuration.current().card.displayOptions,
                it.selectedHouseholdId,
                batchNumber,
                maskedNumber,
                card?.cardType,
                status,
                configuration.current().card.statusOptions
            )

            binding!!.distributedCardInfo.apply {
                val date = it.lastDistributionDate
                    ?.value?.let { DateFormats.formatSimpleDate(it) }
                setDate(date)
            }

            // A payment instrument marks the card as matched. With photo matching on, the button
            // also needs the chip checked: an instrument with an unchecked chip keeps the button
            // hidden until the chip listener shows it.
            val cardMatched = state?.cardPaymentInstrument != null
            binding!!.distributeBtn.isVisible = if (configuration.current().card.photoMatchEnabled) {
                cardMatched && (binding!!.photoMatchLayout.x as Chip).isChecked
            } else {
                cardMatched
            }
            binding!!.cardScannedLayout.isVisible = cardMatched
            binding!!.photoMatchLayout.c().isVisible = cardMatched && configuration.current().card.photoMatchEnabled

            val witnessesRequired = configuration.current().distribution.witnesses.required
            val areWitnessesNotEmpty = !distributeSharedVm.value.witnesses.isNullOrEmpty()
            binding!!.cardInfo.isVisible = configuration.current().distribution.showCardInfo
            binding!!.witnessesRecyclerView.isVisible = witnessesRequired || !areWitnessesNotEmpty

            // Group selection applies only when it is configured and the document type is not
            // HOUSEHOLD_NAME.
            val shouldSelectHouseholdDependent = configuration.current().distribution.selectHouseholdGroup &&
                distributeSharedVm.value.document?.type != "HOUSEHOLD_NAME"
            val isHouseholdDependentSelected = !state?.selectedHouseholdBeneficiariesGroup.isNullOrEmpty() && state?.beneficiary == null
            // Selection is needed when candidates exist, either groups or single beneficiaries,
            // but no beneficiary is chosen yet; only the group path changes the note title.
            val isBeneficiarySelectionNeeded = if (shouldSelectHouseholdDependent) {
                binding!!.noteTitle.text = getString(R.string.select_multiple_household_beneficiaries_group)
                isHouseholdDependentSelected
            } else {
                !state?.selectedHouseholdBeneficiaries.isNullOrEmpty() && state?.beneficiary == null
            }

            // Exactly one of the beneficiary selection layout and the scan card layout is visible
            // at a time.
            binding!!.selectBeneficiaryLayout.isVisible = isBeneficiarySelectionNeeded
            binding!!.scanCardLayout.isVisible = !isBeneficiarySelectionNeeded
        }
    }

    override fun onBackPressed() {
        // With a matched card, back clears only the card data and stays on this screen. Otherwise
        // it leaves the screen and also empties the scanned elements.
        if (state != null && state!!.isCardMatched) {
            // The next card needs its own photo check.
            (binding!!.photoMatchLayout.x as Chip).isChecked = false
            distributeSharedVm.value = distributeSharedVm.value
                .withCardNumber(null)
                .withCardPaymentInstrument(null)
                .withCardMatched(false)
                .clearCardStatus()
        } else {
            super.onBackPressed()
            distributeSharedVm.value = distributeSharedVm.value
                .withCardNumber(null)
                .withCardPaymentInstrument(null)
                .withCardMatched(false)
                .clearCardStatus()
                .withScannedElements(emptyList())
        }
    }

    companion object {
        const val ZERO = 0
    }
}
