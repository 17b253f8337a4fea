/*
 * Shows one step of a PIN distribution flow. onCreateView inflates the layout and builds the view
 * binding by hand, and onViewCreated wires the scan, cancel and distribute clicks. It then redraws
 * the whole screen from each DistributionViewState emitted by viewModel.state. The binding is
 * valid only between onCreateView and onDestroyView, and the latest state is kept in viewState so
 * code outside the observer can read it. Cancelling goes through a leave dialog whose callback
 * resets the view model's state, and the card status line picks its text and a green, red or
 * orange colour from the card status.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import databinding.NsPinsDistributionScanPinScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.DialogUtils
import viewstate.DistributionViewState

class NSPinsDistributionScanPinScreen : BaseNSPinsDistributionFragment() {

    /**
     * Holds the binding from onCreateView until onDestroyView clears it, and is null outside that
     * window.
     */
    private var _binding: NsPinsDistributionScanPinScreenBinding? = null
    /**
     * Non-null view of _binding. It throws NullPointerException if read before onCreateView or
     * after onDestroyView, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Latest state delivered to the observer in onViewCreated, assigned before the screen is
     * redrawn. It stays null until the first emission.
     */
    internal var viewState: DistributionViewState? = null

    /**
     * Each colour is resolved on first use, which happens inside the state observer, and is then
     * cached for the life of this fragment instance.
     */
    private val colorGreen by lazy { ContextCompat.getColor(W(), R.color.buttonGreen) }
    private val colorRed by lazy { ContextCompat.getColor(W(), R.color.buttonRed) }
    private val colorOrange by lazy { ContextCompat.getColor(W(), R.color.buttonOrange) }

    companion object {
        /**
         * Static so it can be called with the screen passed in explicitly; the dialog's callback
         * resets the view model's state.
         */
        @JvmStatic
        fun showCancelConfirmation(screen: NSPinsDistributionScanPinScreen) {
            DialogUtils.showLeaveDialog(screen.W()) {
                screen.viewModel.resetState()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflated without attaching to group, because the fragment framework attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.ns_pins_distribution_scan_pin_screen, group, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.beneficiaryInfo
        val beneficiaryInfo = ViewBindings.findChildViewById<View>(view, id) as BeneficiaryInfoView?
        if (beneficiaryInfo != null) {
            id = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<View>(view, id) as MaterialButton?
            if (cancelBtn != null) {
                id = R.id.cardInfo
                val cardInfo = ViewBindings.findChildViewById<View>(view, id) as CardInfoView?
                if (cardInfo != null) {
                    id = R.id.cardMatched
                    val cardMatched = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (cardMatched != null) {
                        id = R.id.cardStatusText
                        val cardStatusText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (cardStatusText != null) {
                            id = R.id.distributeBtn
                            val distributeBtn = ViewBindings.findChildViewById<View>(view, id) as MaterialButton?
                            if (distributeBtn != null) {
                                id = R.id.pinScannedLayout
                                val pinScannedLayout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                                if (pinScannedLayout != null) {
                                    id = R.id.progressBar
                                    val progressBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
                                    if (progressBar != null) {
                                        id = R.id.scanPinLayout
                                        val scanPinLayout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                                        if (scanPinLayout != null) {
                                            id = R.id.selectBeneficiaryFromListLabel
                                            val selectBeneficiaryFromListLabel = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                            if (selectBeneficiaryFromListLabel != null) {
                                                id = R.id.selectBeneficiaryLayout
                                                val selectBeneficiaryLayout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                                                if (selectBeneficiaryLayout != null) {
                                                    id = R.id.selectBeneficiarySpinner
                                                    val selectBeneficiarySpinner = ViewBindings.findChildViewById<View>(view, id) as Spinner?
                                                    if (selectBeneficiarySpinner != null) {
                                                        id = R.id.textView2
                                                        val textView2 = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                        if (textView2 != null) {
                                                            id = R.id.toolbar
                                                            val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
                                                            if (toolbar != null) {
                                                                id = R.id.toolbarTitle
                                                                // toolbarTitle must exist for the layout to be
                                                                // accepted, but it is not kept in the binding.
                                                                if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                                                    // This cast fails with ClassCastException if the
                                                                    // layout's root is not a ConstraintLayout.
                                                                    val root = view as ConstraintLayout
                                                                    _binding = NsPinsDistributionScanPinScreenBinding(
                                                                        root,
                                                                        beneficiaryInfo, cancelBtn, cardInfo, cardMatched,
                                                                        cardStatusText, distributeBtn, pinScannedLayout,
                                                                        progressBar, scanPinLayout,
                                                                        selectBeneficiaryFromListLabel,
                                                                        selectBeneficiaryLayout, selectBeneficiarySpinner,
                                                                        textView2, toolbar
                                                                    )
                                                                    return root
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's id, so a layout
        // lacking cardInfo, for example, reports the resource name of R.id.cardInfo.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep destroyed views alive; binding
        // must not be read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The same click listener class serves both the scan area and the distribute button, told
        // apart by its second argument, 0 or 1.
        binding.scanPinLayout.setOnClickListener(NSPinsDistributionScanPinClickListener(this, 0))
        binding.cancelBtn.setOnClickListener { showCancelConfirmation(this) }
        binding.distributeBtn.setOnClickListener(NSPinsDistributionScanPinClickListener(this, 1))

        // Runs on every emission and redraws each part of the screen from that state alone.
        observe(viewModel.state) { state ->
            viewState = state
            binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

            val beneficiary = state.beneficiary
            val beneficiaryInfo = binding.beneficiaryInfo
            beneficiaryInfo.setBeneficiaryName(beneficiary?.name)

            val documentsInfo = binding.beneficiaryInfo
            // Wraps state.documents as a single element, so the view always receives a one-item
            // list.
            val documents = listOf(state.documents)
            // The label comes from the document type resolved for the beneficiary's documentType,
            // which is passed as null when there is no beneficiary.
            documentsInfo.addDocuments(documentHelper.getDocumentType(beneficiary?.documentType).label, documents)

            val paymentInstrument = state.paymentInstrument
            val batchText = r(R.string.batch_placeholder, paymentInstrument?.getBatch(), paymentInstrument?.getDpId())
            // Prefers the masked number and falls back to the plain number only when maskedNumber
            // is null. It passes null when there is no payment instrument.
            val instrumentNumber = NetworkUtils.formatNumber(paymentInstrument?.maskedNumber ?: paymentInstrument?.number)
            // Stays null when the instrument or its serial number is missing, so lastChars is
            // called only with a real string.
            val serialNumber = paymentInstrument?.serialNumber?.let { NetworkUtils.lastChars(7, it) }

            val cardView = binding.cardInfo
            // The primary and secondary card info settings are read from the current configuration
            // at each redraw.
            cardView.setCardInfo(
                configuration.current().cardInfo.primary,
                state.cardNumber,
                batchText,
                instrumentNumber,
                paymentInstrument?.pin,
                serialNumber,
                configuration.current().cardInfo.secondary,
                2
            )

            // viewState was just set to state, so this reads the current emission.
            val isPendingDistribution = viewState?.pendingDistribution != null
            binding.distributeBtn.visibility = if (isPendingDistribution) View.VISIBLE else View.GONE
            binding.pinScannedLayout.visibility = if (isPendingDistribution) View.VISIBLE else View.GONE
            // On this screen, beneficiary selection is always hidden and the scan area is always
            // shown, whatever the state.
            binding.selectBeneficiaryLayout.visibility = View.GONE
            binding.scanPinLayout.visibility = View.VISIBLE
            // Visibility follows statusText, while the text and colour below follow cardStatus;
            // the two are set independently.
            binding.cardStatusText.visibility = if (viewState?.statusText != null) View.VISIBLE else View.GONE

            // Any other status, including null, falls to else and leaves the previous text and
            // colour in place. For example, moving from Distributed to such a status keeps the
            // green success text.
            when (val status = viewState?.cardStatus) {
                is CardStatus.Distributed -> {
                    // A null date is passed to the string as null rather than formatted.
                    val formattedDate = status.date?.let { DateFormats.formatTimeWithOffset(it) }
                    binding.cardStatusText.text = r(R.string.successfully_distributed, formattedDate)
                    binding.cardStatusText.setTextColor(colorGreen)
                }
                is CardStatus.NotDistributed -> {
                    binding.cardStatusText.text = q(R.string.the_pi_was_not_distributed_yet)
                    binding.cardStatusText.setTextColor(colorRed)
                }
                is CardStatus.InstrumentNotFound -> {
                    binding.cardStatusText.text = q(R.string.payment_instrument_not_found)
                    binding.cardStatusText.setTextColor(colorRed)
                }
                is CardStatus.NoConnection -> {
                    // Orange is used only for the no-connection case; the other non-distributed
                    // outcomes are red.
                    binding.cardStatusText.text = q(R.string.distribution_status_unknown_no_connection)
                    binding.cardStatusText.setTextColor(colorOrange)
                }
                else -> {}
            }
        }
    }
}
