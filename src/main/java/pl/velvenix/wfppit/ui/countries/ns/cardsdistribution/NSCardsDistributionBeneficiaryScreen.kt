/*
 * Shows the beneficiary step of the NS card distribution flow by inflating a view binding, wiring
 * three buttons and redrawing the whole screen from each state the shared view model emits. The
 * binding exists only between onCreateView and onDestroyView, so every binding!! access assumes
 * the view is alive. The observer stores the latest state in viewState, and the camera button's
 * leave dialog hands control back to the view model through resetState.
 */
package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.velvenix.wfppit.cbt.databinding.DistributeCardsBeneficiaryScreenBinding as DistributeScreensBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.utils.DialogUtils
import viewstate.DistributeViewState

class NSCardsDistributionBeneficiaryScreen : BaseNSCardsDistributionFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after they
     * are torn down.
     */
    private var binding: DistributeScreensBinding? = null
    private var viewState: DistributeViewState? = null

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
        // The scan layout and the distribute button share one listener class, told apart only by
        // the integer passed along with the screen.
        binding!!.scanCardLayout.setOnClickListener(BeneficiaryScreenClickListener(this, 0))
        binding!!.cameraScanButton.setOnClickListener { showDistributionDialog(this) }
        binding!!.distributeBtn.setOnClickListener(BeneficiaryScreenClickListener(this, 1))

        observe(viewModel.state) { state ->
            this.viewState = state
            binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            binding!!.beneficiaryInfo.setBeneficiaryName(state.beneficiary?.name)
            binding!!.beneficiaryInfo.addDocuments(documentHelper.documentType(state.beneficiary?.idType).label, listOf(state.witnesses))
            // For VIBES_CARD the label is the card's own number, using the primary number or the
            // fallback number when the primary is null. Any other subtype shows the first and last
            // batch numbers formatted into R.string.batch_placeholder.
            val batchNumber = if (sessionReader.selectedSubType == PaymentInstrumentSubType.VIBES_CARD) {
                NetworkUtils.normalizeNumber(state.paymentInstrument?.primaryNumber ?: state.paymentInstrument?.fallbackNumber)
            } else {
                getString(R.string.batch_placeholder, state.paymentInstrument?.firstBatchNumber, state.paymentInstrument?.lastBatchNumber)
            }
            binding!!.cardInfo.setCardInfo(configuration.current().cardFields.fields,
                state.batchNumber,
                batchNumber,
                NetworkUtils.normalizeNumber(state.paymentInstrument?.primaryNumber ?: state.paymentInstrument?.fallbackNumber),
                state.paymentInstrument?.expiryDate,
                state.paymentInstrument?.serialNumber?.let { NetworkUtils.truncate(9, it) },
                true
            )

            binding!!.witnessesRecyclerView.visibility = View.GONE
            // Reads the state stored at the top of this callback, so a selected document controls
            // the distribute button and the scanned-card block. It also controls the photo match
            // block, which appears only when the configuration enables it. The witness list and
            // beneficiary picker are hidden on every emission.
            val canScanCard = viewState?.selectedDocument != null
            binding!!.distributeBtn.visibility = if (canScanCard) View.VISIBLE else View.GONE
            binding!!.cardScannedLayout.visibility = if (canScanCard) View.VISIBLE else View.GONE
            binding!!.photoMatchLayout.root.visibility = if (canScanCard && configuration.current().cardFields.photoMatchEnabled) View.VISIBLE else View.GONE
            binding!!.selectBeneficiaryLayout.visibility = View.GONE
            binding!!.scanCardLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        private fun showDistributionDialog(screen: NSCardsDistributionBeneficiaryScreen) {
            DialogUtils.showLeaveDialog(screen.requireContext()) {
                screen.viewModel.resetState()
            }
        }
    }
}
