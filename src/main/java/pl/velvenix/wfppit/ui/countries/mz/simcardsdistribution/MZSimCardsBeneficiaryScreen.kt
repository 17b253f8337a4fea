/*
 * Shows the beneficiary step of the MZ SIM card distribution flow and redraws it each time the
 * shared view model's live data emits. onViewCreated sets the toolbar and button listeners, asks
 * for the last distribution date of the current beneficiary and then observes the data. bindView
 * stores each emission in currentFlowData, which flowData exposes to the listeners and
 * onBackRequested reads. The binding exists only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.DistributeCardsBeneficiaryScreenBinding as DistributeScreensBinding
import teldatix.MZSimCardsTeldaTixData
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter
import pl.velvenix.wfppit.utils.formatSimpleDate

class MZSimCardsBeneficiaryScreen : BaseMZSimCardsDistributionScreen() {
    private var binding: DistributeScreensBinding? = null

    /**
     * Null until the first emission; until then back handling treats the card as not matched.
     */
    private var currentFlowData: MZSimCardsTeldaTixData? = null

    /** The last emitted flow data, as the distribute button's listener reads it. */
    val flowData get() = currentFlowData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = DistributeScreensBinding.inflate(inflater, container, false).also {
        this.binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.apply {
            setupWithNavController(findNavController(), appBarConfiguration)
            setNavigationOnClickListener(
                MZSimCardsBeneficiaryClickListener(
                    this@MZSimCardsBeneficiaryScreen,
                    0,
                ),
            )
        }

        val flowConfig = configuration.configuration
        // Sized by the configured number of witnesses needed, and reused by every bindView call.
        val certificatesAdapter =
            BeneficiaryWitnessesAdapter(
                flowConfig.identifyPICollector.witness.numberOfWitnessesNeeded,
                documentHelper,
            )
        binding!!.witnessesRecyclerView.adapter = certificatesAdapter
        binding!!.scanCardLayout.setOnClickListener(
            MZSimCardsBeneficiaryActionListener(
                this@MZSimCardsBeneficiaryScreen,
                0,
            ),
        )
        binding!!.cameraScanButton.setOnClickListener(
            MZSimCardsBeneficiaryClickListener(
                this@MZSimCardsBeneficiaryScreen,
                1,
            ),
        )

        binding!!.distributeBtn.setOnClickListener(
            MZSimCardsBeneficiaryActionListener(
                this@MZSimCardsBeneficiaryScreen,
                1,
            ),
        )

        viewModel.apply {
            val beneficiaryObj = value.beneficiary

            val beneficiaryId = beneficiaryObj?.id

            // Requested before observing; the id is null when the flow value has no beneficiary.
            getLastDistributionDate(beneficiaryId)
        }
        observe(viewModel.liveData) {
            bindView(it, certificatesAdapter)
        }
    }

    private fun bindView(
        it: MZSimCardsTeldaTixData,
        certificatesAdapter: BeneficiaryWitnessesAdapter,
    ) {
        currentFlowData = it

        binding!!.progressBar.apply {
            isVisible = it.isLoading
        }
        certificatesAdapter.submitList(it.witnesses)
        binding!!.beneficiaryInfo.setBeneficiaryName(it.beneficiary?.name)
        binding!!.beneficiaryInfo.addDocuments(
            documentHelper.documentTypeFor(it.beneficiary?.idType).label(),
            listOf(it.document),
        )
        // Gets null when there is no last distribution date or it has no value; otherwise it gets
        // the value formatted by formatSimpleDate.
        binding!!.distributedCardInfo.setDate(it.lastDistributionDate?.value?.let { formatSimpleDate(it) })
        // The distribute button and the scanned-card layout show only once the emitted data holds
        // a card payment instrument.
        val isInProgress =
            currentFlowData?.cardPaymentInstrument != null

        binding!!.distributeBtn.isVisible = isInProgress
        binding!!.cardScannedLayout.isVisible = isInProgress

        binding!!.photoMatchLayout.apply {
            root.isVisible = false
        }
        val isCardScanningSupported =
            configuration.configuration.identifyPICollector.witness.witness
        // Read from viewModel.value rather than the emitted data; a null witness list counts as
        // having none.
        val hasEnoughWitnesses = viewModel.value.witnesses?.isNotEmpty() ?: false

        binding!!.cardInfo.apply {
            val isCardPaymentSupported =
                configuration.configuration.identifyPICollector.showCardInformationTemplate

            isVisible = isCardPaymentSupported
        }

        // Hidden only when witnesses already exist and the setting does not force the list to show.
        binding!!.witnessesRecyclerView.isVisible = isCardScanningSupported || !hasEnoughWitnesses
        binding!!.selectBeneficiaryLayout.isVisible = false
        binding!!.scanCardLayout.isVisible = true
    }

    override fun onBackRequested() {
        // With a matched card, back clears only the card number, payment instrument and match flag
        // and stays on this screen; otherwise it also leaves the screen and empties the scanned
        // elements.
        if (currentFlowData?.isCardMatched == true) {
            viewModel.value =
                viewModel.value.withCardNumber(null).withCardPaymentInstrument(null)
                    .withIsCardMatched(false)
        } else {
            // The base handler navigates first, and the value is reset after that call returns.
            super.onBackRequested()
            viewModel.value =
                viewModel.value.withCardNumber(null).withCardPaymentInstrument(null)
                    .withIsCardMatched(false).withScannedElements(
                        emptyList(),
                    )
        }
    }
}
