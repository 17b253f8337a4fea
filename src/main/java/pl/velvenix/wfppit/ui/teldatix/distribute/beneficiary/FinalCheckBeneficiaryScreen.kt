/*
 * Shows the final check of a beneficiary's distribution: a card panel and a PIN panel with their
 * match and distribution status, plus a summary dialog shown before the check ends. onCreateView
 * looks up each child view by ID and builds the binding by hand. onViewCreated wires the clicks
 * and redraws the whole screen on each emission of the shared distribution data. The latest
 * emission is cached in distributionState, which the finish, back and panel-click handlers read.
 * The finish button opens the summary dialog; closing that dialog, like pressing the cancel
 * button, ends the check through the shared view model's finishFinalCheck.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.app.AlertDialog
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton

import pl.velvenix.wfppit.cbt.databinding.FinalCheckBeneficiaryScreenBinding

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.PaymentInstrumentUtils

import windows.WindowUtils

class FinalCheckBeneficiaryScreen : BaseDistributeScreen() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! accesses below only hold
     * while the view exists.
     */
    private var binding: FinalCheckBeneficiaryScreenBinding? = null
    /**
     * Latest value from the shared data observer; it stays null until the first emission, and
     * every handler that reads it treats null as nothing scanned.
     */
    internal var distributionState: DistributeSharedData? = null
    /**
     * Card and PIN instruments of the selected household, refreshed on each emission; a null or
     * blank number hides the matching panel and blocks navigation from it.
     */
    internal var cardInstrument: PaymentInstrument? = null
    internal var pinInstrument: PaymentInstrument? = null

    /**
     * Resolved on first use through requireContext, so these must not be read before the fragment
     * is attached.
     */
    private val colorGreen: Int by lazy { ContextCompat.getColor(requireContext(), R.color.buttonGreen) }
    private val colorRed: Int by lazy { ContextCompat.getColor(requireContext(), R.color.buttonRed) }
    private val colorOrange: Int by lazy { ContextCompat.getColor(requireContext(), R.color.buttonOrange) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assembled from views found by ID rather than inflated through the
        // generated binding, so each ID below must exist in the layout or requireChildView throws.
        val view = inflater.inflate(R.layout.final_check_beneficiary_screen, container, false)
        val beneficiaryInfo = requireChildView<BeneficiaryInfoView>(view, R.id.beneficiaryInfo)
        val cancelBtn = requireChildView<MaterialButton>(view, R.id.cancelBtn)
        val cardLayout = requireChildView<ConstraintLayout>(view, R.id.cardLayout)
        val cardMatched = requireChildView<TextView>(view, R.id.cardMatched)
        val cardScanAgainText = requireChildView<TextView>(view, R.id.cardScanAgainText)
        val cardStatusText = requireChildView<TextView>(view, R.id.cardStatusText)
        val finishBtn = requireChildView<MaterialButton>(view, R.id.finishBtn)
        val pinLayout = requireChildView<ConstraintLayout>(view, R.id.pinLayout)
        val pinMatched = requireChildView<TextView>(view, R.id.pinMatched)
        val pinScanAgainText = requireChildView<TextView>(view, R.id.pinScanAgainText)
        val pinStatusText = requireChildView<TextView>(view, R.id.pinStatusText)
        val progressBar = requireChildView<ProgressBar>(view, R.id.progressBar)
        val scanCardDescription = requireChildView<TextView>(view, R.id.scanCardDescription)
        val scanCardGroup = requireChildView<Group>(view, R.id.scanCardGroup)
        val scanCardLabel = requireChildView<TextView>(view, R.id.scanCardLabel)
        val scanPinDescription = requireChildView<TextView>(view, R.id.scanPinDescription)
        val scanPinGroup = requireChildView<Group>(view, R.id.scanPinGroup)
        val scanPinLabel = requireChildView<TextView>(view, R.id.scanPinLabel)
        val toolbar = requireChildView<Toolbar>(view, R.id.toolbar)
        val toolbarTitle = requireChildView<TextView>(view, R.id.toolbarTitle)
        // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
        val root = view as LinearLayout
        binding = FinalCheckBeneficiaryScreenBinding(
            root,
            beneficiaryInfo, cancelBtn, cardLayout, cardMatched, cardScanAgainText,
            cardStatusText, finishBtn, pinLayout, pinMatched, pinScanAgainText,
            pinStatusText, progressBar, scanCardDescription, scanCardGroup, scanCardLabel,
            scanPinDescription, scanPinGroup, scanPinLabel, toolbar, toolbarTitle
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation click is replaced right after setup, so the navigation icon
        // goes through this screen's onBackPressed rule.
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding!!.cancelBtn.setOnClickListener { onFinalCheckCancelled() }
        binding!!.finishBtn.setOnClickListener {
            // Nothing happens if no shared data has arrived yet.
            distributionState?.let { showFinalCheckDialog(it) }
        }
        binding!!.cardLayout.setOnClickListener { onScanCardOverlayClicked() }
        binding!!.pinLayout.setOnClickListener { onScanPinOverlayClicked() }
        // Each emission redraws every part of the screen from the new state, so no earlier
        // visibility or colour survives unless it is set again here.
        observe(getDistributeSharedVm().sharedData) { localDistributionState ->
            distributionState = localDistributionState
            val selectedHouseholdId = localDistributionState.beneficiary
            val cameraOverlay = binding!!.beneficiaryInfo
            cameraOverlay.setBeneficiaryName(selectedHouseholdId?.name)
            // The scanned document, when present, is added after the unique identifiers. For
            // example, two identifiers and one document give three entries with the document last;
            // a null document adds nothing.
            val setOf: Collection<Document> = listOfNotNull(localDistributionState.document)
            val uniqueIdentifiers: List<Document>? = localDistributionState.uniqueIdentifiers
            val plus: List<Document> =
                (uniqueIdentifiers ?: emptyList<Document>()) + setOf
            // The label comes from the document type that matches the beneficiary's idType; a
            // missing beneficiary passes null to documentTypeFor.
            cameraOverlay.addDocuments(
                documentHelper.documentTypeFor(selectedHouseholdId?.idType).label(),
                plus
            )
            binding!!.progressBar.visibility =
                if (distributionState?.isLoading == true) View.VISIBLE else View.GONE
            cardInstrument =
                distributionState?.selectedHouseholdCard
            binding!!.cardLayout.visibility =
                if (cardInstrument?.number.isNullOrBlank()) View.GONE else View.VISIBLE
            pinInstrument =
                distributionState?.selectedHouseholdPin
            binding!!.pinLayout.visibility =
                if (pinInstrument?.number.isNullOrBlank()) View.GONE else View.VISIBLE
            val pinScanned = ScanStatus.PIN_SCANNED
            val cardScanned = ScanStatus.CARD_SCANNED
            // Both CARD_SCANNED and PIN_SCANNED must be present for the finish button to show. If
            // only one of them is present, or scannedElements is null, the result is false.
            val bothScanned = distributionState?.scannedElements?.containsAll(
                listOf(cardScanned, pinScanned)
            ) == true
            binding!!.finishBtn.visibility =
                if (bothScanned) View.VISIBLE else View.GONE
            // When scannedElements is null, this check and the cardMatched check below are both
            // false, so the scan prompt and the match label are both hidden.
            binding!!.scanCardGroup.visibility = if (distributionState
                    ?.scannedElements?.contains(cardScanned) == false
            ) View.VISIBLE else View.GONE
            binding!!.cardMatched.visibility = if (distributionState
                    ?.scannedElements?.contains(cardScanned) == true
            ) View.VISIBLE else View.GONE
            // The match text is set even while cardMatched is hidden, so it is already correct
            // when the card becomes scanned.
            if (distributionState?.isCardMatched == true) {
                PaymentInstrumentUtils.showAcceptedStatus(
                    binding!!.cardMatched,
                    R.string.card_matched
                )
            } else {
                PaymentInstrumentUtils.showDeniedStatus(
                    binding!!.cardMatched,
                    R.string.card_does_not_match
                )
            }
            val cardStatus: CardStatus? = distributionState?.cardStatus
            // The status line is shown by default here; only the fallback branch below hides it
            // again.
            binding!!.cardStatusText.visibility = View.VISIBLE
            binding!!.cardScanAgainText.text =
                getString(
                    R.string.to_scan_again_tap_on_the_item,
                    getString(R.string.card_small)
                )
            // Green border and time means distributed; red means not distributed or not found;
            // orange means the status is unknown because there was no connection. All three
            // non-green cases also offer the rescan hint.
            if (cardStatus is CardStatus.Distributed) {
                val drawable: Drawable = binding!!.cardLayout.background
                tintBorder(drawable, colorGreen)
                val formatTimeWithOffset: String? =
                    cardStatus.distributedAt?.let { DateFormats.formatTimeWithOffset(it) }
                binding!!.cardStatusText.text = getString(
                    R.string.successfully_distributed,
                    formatTimeWithOffset
                )
                binding!!.cardStatusText.setTextColor(colorGreen)
                binding!!.cardScanAgainText.visibility = View.GONE
            } else if (cardStatus is CardStatus.NotDistributed) {
                val drawable2: Drawable = binding!!.cardLayout.background
                tintBorder(drawable2, colorRed)
                binding!!.cardStatusText.text = getString(R.string.the_pi_was_not_distributed_yet)
                binding!!.cardStatusText.setTextColor(colorRed)
                binding!!.cardScanAgainText.visibility = View.VISIBLE
            } else if (cardStatus is CardStatus.InstrumentNotFound) {
                val drawable3: Drawable = binding!!.cardLayout.background
                tintBorder(drawable3, colorRed)
                binding!!.cardStatusText.text = getString(R.string.payment_instrument_not_found)
                binding!!.cardStatusText.setTextColor(colorRed)
                binding!!.cardScanAgainText.visibility = View.VISIBLE
            } else if (cardStatus is CardStatus.NoConnection) {
                val drawable4: Drawable = binding!!.cardLayout.background
                tintBorder(drawable4, colorOrange)
                binding!!.cardStatusText.text = getString(R.string.distribution_status_unknown_no_connection)
                binding!!.cardStatusText.setTextColor(colorOrange)
                binding!!.cardScanAgainText.visibility = View.VISIBLE
            } else {
                // A null status, or any subtype not listed above, restores the dashed background
                // instead of tinting a border.
                binding!!.cardLayout.setBackgroundResource(R.drawable.background_card_scan_dashed)
                binding!!.cardStatusText.visibility = View.GONE
                binding!!.cardScanAgainText.visibility = View.GONE
            }
            // The PIN panel repeats the card panel's rules, reading pinScanned, isPinMatched and
            // pinStatus instead.
            binding!!.scanPinGroup.visibility = if (distributionState
                    ?.scannedElements?.contains(pinScanned) == false
            ) View.VISIBLE else View.GONE
            binding!!.pinMatched.visibility = if (distributionState
                    ?.scannedElements?.contains(pinScanned) == true
            ) View.VISIBLE else View.GONE
            if (distributionState?.isPinMatched == true) {
                PaymentInstrumentUtils.showAcceptedStatus(
                    binding!!.pinMatched,
                    R.string.pin_matched
                )
            } else {
                PaymentInstrumentUtils.showDeniedStatus(
                    binding!!.pinMatched,
                    R.string.pin_does_not_match
                )
            }
            val pinStatus: CardStatus? = distributionState?.pinStatus
            binding!!.pinStatusText.visibility = View.VISIBLE
            binding!!.pinScanAgainText.text = getString(
                R.string.to_scan_again_tap_on_the_item,
                getString(R.string.pin)
            )
            if (pinStatus is CardStatus.Distributed) {
                val drawable5: Drawable = binding!!.pinLayout.background
                tintBorder(drawable5, colorGreen)
                val formatTimeWithOffset2: String? =
                    pinStatus.distributedAt?.let { DateFormats.formatTimeWithOffset(it) }
                binding!!.pinStatusText.text = getString(
                    R.string.successfully_distributed,
                    formatTimeWithOffset2
                )
                binding!!.pinStatusText.setTextColor(colorGreen)
                binding!!.pinScanAgainText.visibility = View.GONE
            } else if (pinStatus is CardStatus.NotDistributed) {
                val drawable6: Drawable = binding!!.pinLayout.background
                tintBorder(drawable6, colorRed)
                binding!!.pinStatusText.text = getString(R.string.the_pi_was_not_distributed_yet)
                binding!!.pinStatusText.setTextColor(colorRed)
                binding!!.pinScanAgainText.visibility = View.VISIBLE
            } else if (pinStatus is CardStatus.InstrumentNotFound) {
                val drawable7: Drawable = binding!!.pinLayout.background
                tintBorder(drawable7, colorRed)
                binding!!.pinStatusText.text = getString(R.string.payment_instrument_not_found)
                binding!!.pinStatusText.setTextColor(colorRed)
                binding!!.pinScanAgainText.visibility = View.VISIBLE
            } else if (pinStatus is CardStatus.NoConnection) {
                val drawable8: Drawable = binding!!.pinLayout.background
                tintBorder(drawable8, colorOrange)
                binding!!.pinStatusText.text = getString(R.string.distribution_status_unknown_no_connection)
                binding!!.pinStatusText.setTextColor(colorOrange)
                binding!!.pinScanAgainText.visibility = View.VISIBLE
            } else {
                // The dashed PIN background replaces any border tint left by an earlier emission.
                binding!!.pinLayout.setBackgroundResource(R.drawable.background_pin_scan_dashed)
                binding!!.pinStatusText.visibility = View.GONE
                binding!!.pinScanAgainText.visibility = View.GONE
            }
        }
    }

    /**
     * Pauses scanning, then shows a dialog that summarizes the card and PIN outcome for the given
     * state. The dialog's layout root must be a ConstraintLayout.
     */
    fun showFinalCheckDialog(state: DistributeSharedData) {
        getDistributeSharedVm().pauseScanning()
        val context = requireContext()
        // A card or PIN counts as distributed only for the Distributed subtype; any other status,
        // including null, gives false.
        val cardDistributed = state.cardStatus is CardStatus.Distributed
        val pinDistributed = state.pinStatus is CardStatus.Distributed
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_final_check_dialog, null, false)
        val beneficiary = requireChildView<TextView>(view, R.id.beneficiary)
        // Lookups without a result only verify that the layout is complete
        requireChildView<TextView>(view, R.id.beneficiaryLabel)
        val finalCheckCardStatus = requireChildView<TextView>(view, R.id.finalCheckCardStatus)
        requireChildView<TextView>(view, R.id.finalCheckDialogTitle)
        val finalCheckPinStatus = requireChildView<TextView>(view, R.id.finalCheckPinStatus)
        val okBtn = requireChildView<LinearLayout>(view, R.id.okBtn)
        requireChildView<View>(view, R.id.view1)
        requireChildView<View>(view, R.id.view2)
        val dialog = AlertDialog.Builder(context).setView(view as ConstraintLayout).create()
        beneficiary.text = state.selectedHouseholdId
        // An instrument with a null or blank number gets no status row, just as its panel is
        // hidden on the screen.
        finalCheckCardStatus.visibility = if (state.selectedHouseholdCard?.number.isNullOrBlank()) View.GONE else View.VISIBLE
        finalCheckPinStatus.visibility = if (state.selectedHouseholdPin?.number.isNullOrBlank()) View.GONE else View.VISIBLE
        // A matched and distributed card is accepted, a matched card with any other status is
        // pending, and an unmatched card is denied whatever its status. For example, isCardMatched
        // true with a NoConnection status shows the pending text.
        if (state.isCardMatched && cardDistributed) {
            PaymentInstrumentUtils.showAcceptedStatus(
                finalCheckCardStatus,
                R.string.card_matched
            )
        } else if (state.isCardMatched) {
            PaymentInstrumentUtils.showPendingStatus(
                finalCheckCardStatus,
                R.string.card_matched_status_unknown
            )
        } else {
            PaymentInstrumentUtils.showDeniedStatus(
                finalCheckCardStatus,
                R.string.card_does_not_match
            )
        }
        if (state.isPinMatched && pinDistributed) {
            PaymentInstrumentUtils.showAcceptedStatus(
                finalCheckPinStatus,
                R.string.pin_matched
            )
        } else if (state.isPinMatched) {
            PaymentInstrumentUtils.showPendingStatus(
                finalCheckPinStatus,
                R.string.pin_matched_status_unknown
            )
        } else {
            PaymentInstrumentUtils.showDeniedStatus(
                finalCheckPinStatus,
                R.string.pin_does_not_match
            )
        }
        // The OK button closes the dialog and then tells the view model the final check is
        // finished.
        okBtn.setOnClickListener {
            dialog.dismiss()
            getDistributeSharedVm().finishFinalCheck()
        }
        // Any dismissal, including the OK path, runs this listener, so each way of closing the
        // dialog reaches finishFinalCheck.
        dialog.setOnDismissListener { onFinalCheckCancelled() }
        dialog.show()
        // The window only exists once the dialog is shown, so it is configured after show().
        dialog.window?.let { WindowUtils.configure(0, it) }
    }

    /**
     * Both the cancel button and the dialog's dismissal end the check with the same view model
     * call.
     */
    private fun onFinalCheckCancelled() {
        getDistributeSharedVm().finishFinalCheck()
    }

    /**
     * The default back handling runs only when neither the card nor the PIN has been scanned;
     * handleBackPressed runs in every case. For example, with only the card scanned, the view
     * model alone handles the back press.
     */
    override fun onBackPressed() {
        if (distributionState?.scannedElements?.contains(ScanStatus.CARD_SCANNED) != true
            && distributionState?.scannedElements?.contains(ScanStatus.PIN_SCANNED) != true
        ) {
            super.onBackPressed()
        }
        getDistributeSharedVm().handleBackPressed()
    }

    private fun onScanCardOverlayClicked() {
        // A card not scanned yet is first scanned through the screen's card-scan listener.
        if (distributionState?.scannedElements?.contains(ScanStatus.CARD_SCANNED) != true) {
            // The listener receives this screen and the code 1; the PIN path below uses 2.
            FinalCheckDialogListener(this, 1).onClick(binding!!.cardLayout)
            return
        }
        // After scanning, a tap leads to the card scan screen only when the card has a non-blank
        // number. Scanning is paused before leaving the screen.
        if (!cardInstrument?.number.isNullOrBlank() && distributionState
                ?.scannedElements?.contains(ScanStatus.CARD_SCANNED) == true
        ) {
            getDistributeSharedVm().pauseScanning()
            findNavController().navigate(
                FinalCheckBeneficiaryScreenDirections
                    .actionFinalCheckBeneficiaryFragmentToScanHouseHoldCardFragment()
            )
        }
    }

    private fun onScanPinOverlayClicked() {
        // A PIN not scanned yet is first scanned through the screen's PIN-scan listener.
        if (distributionState?.scannedElements?.contains(ScanStatus.PIN_SCANNED) != true) {
            FinalCheckClickListener(this, 2).onClick(binding!!.pinLayout)
            return
        }
        // Same rule as the card panel: a scanned PIN with a non-blank number pauses scanning and
        // navigates to the PIN entry screen.
        if (!pinInstrument?.number.isNullOrBlank() && distributionState
                ?.scannedElements?.contains(ScanStatus.PIN_SCANNED) == true
        ) {
            getDistributeSharedVm().pauseScanning()
            findNavController().navigate(
                FinalCheckBeneficiaryScreenDirections
                    .actionFinalCheckBeneficiaryFragmentToTypePinFragment()
            )
        }
    }

    companion object {
        /**
         * Recolours the stroke of the layer with ID border. It does nothing when the background is
         * not a LayerDrawable or that layer is not a GradientDrawable.
         */
        private fun tintBorder(drawable: Drawable, color: Int) {
            // Mutating first keeps the stroke change from reaching other drawables that share this
            // resource's state.
            drawable.mutate()
            val root = drawable as? LayerDrawable ?: return
            val border = root.findDrawableByLayerId(R.id.border) as? GradientDrawable ?: return
            // The width is one dp truncated to whole pixels using the system density. For example,
            // a density of 2.75 gives a 2 px stroke.
            border.setStroke(Resources.getSystem().displayMetrics.density.toInt(), color)
        }

        // Finds a required child view, failing with the view's resource name when it is missing
        private fun <T : View> requireChildView(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )
    }
}
