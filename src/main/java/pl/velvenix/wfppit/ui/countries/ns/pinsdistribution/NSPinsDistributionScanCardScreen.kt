/*
 * Shows the card-scanning step of a distribution. It binds its layout by hand and starts a card
 * scan on a tap. On cancel, it asks for confirmation before resetting the shared view-model state.
 * It also reflects the state's loading flag, selected beneficiary and document. onCreateView must
 * succeed before onViewCreated reads the binding, and onDestroyView drops it again.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.NsPinsDistributionScanCardScreenBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class NSPinsDistributionScanCardScreen : AbstractScreenFragment() {
    /**
     * This backing field is set in onCreateView and cleared in onDestroyView. The binding getter
     * throws whenever it is null.
     */
    var _binding: NsPinsDistributionScanCardScreenBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstance: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container, because the fragment
        // framework adds the returned root itself.
        val root = inflater.inflate(
            R.layout.ns_pins_distribution_scan_card_screen,
            container,
            false
        )
        // Binds every required child view; the id of the first missing one is reported.
        var missingId = R.id.beneficiaryInfo
        val beneficiaryInfo = ViewBindings.findChildViewById<BeneficiaryInfoView>(root, R.id.beneficiaryInfo)
        if (beneficiaryInfo != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(root, R.id.cancelBtn)
            if (cancelBtn != null) {
                missingId = R.id.cardMatched
                val cardMatched = ViewBindings.findChildViewById<TextView>(root, R.id.cardMatched)
                if (cardMatched != null) {
                    missingId = R.id.cardScannedLayout
                    val cardScannedLayout =
                        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cardScannedLayout)
                    if (cardScannedLayout != null) {
                        missingId = R.id.progressBar
                        val progressBar =
                            ViewBindings.findChildViewById<LinearProgressIndicator>(root, R.id.progressBar)
                        if (progressBar != null) {
                            missingId = R.id.scanCardLayout
                            val scanCardLayout =
                                ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.scanCardLayout)
                            if (scanCardLayout != null) {
                                missingId = R.id.scanDistributedCardLabel
                                val scanDistributedCardLabel =
                                    ViewBindings.findChildViewById<TextView>(root, R.id.scanDistributedCardLabel)
                                if (scanDistributedCardLabel != null) {
                                    missingId = R.id.textView2
                                    val textView2 = ViewBindings.findChildViewById<TextView>(root, R.id.textView2)
                                    if (textView2 != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
                                        if (toolbar != null) {
                                            missingId = R.id.toolbarTitle
                                            val toolbarTitle =
                                                ViewBindings.findChildViewById<TextView>(root, R.id.toolbarTitle)
                                            if (toolbarTitle != null) {
                                                // This point is reached only when all ten children
                                                // were found. The root must also be a
                                                // ConstraintLayout, or the cast throws.
                                                val inflated = NsPinsDistributionScanCardScreenBinding(
                                                    root as ConstraintLayout,
                                                    beneficiaryInfo,
                                                    cancelBtn,
                                                    cardMatched,
                                                    cardScannedLayout,
                                                    progressBar,
                                                    scanCardLayout,
                                                    scanDistributedCardLabel,
                                                    textView2,
                                                    toolbar,
                                                    toolbarTitle
                                                )
                                                _binding = inflated
                                                return inflated.root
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
        // The numeric id is turned into its resource name, so the exception message names the view
        // that was missing from the layout.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed keeps the fragment from holding on to
        // the old view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.h as ConstraintLayout).setOnClickListener {
            requestScan(ScanType.CARD_SCAN)
        }

        (binding.d as MaterialButton).setOnClickListener {
            // resetState runs as the leave dialog's callback, not directly on the cancel tap.
            DialogUtils.showLeaveDialog(requireContext()) { viewModel.resetState() }
        }

        // Each emission toggles the progress indicator from isLoading and sets the beneficiary
        // name and documents again.
        observe(viewModel.stateLiveData) { viewState ->
            (binding.g as LinearProgressIndicator).isVisible = viewState.isLoading

            val selectedBeneficiary = viewState.selectedBeneficiary
            (binding.c as BeneficiaryInfoView).setBeneficiaryName(selectedBeneficiary?.name)

            // listOfNotNull gives an empty list when the state has no document, or a one-item list
            // otherwise, so addDocuments never gets a null entry. The label comes from the
            // selected beneficiary's document type, which is null when no beneficiary is selected.
            val documents = listOfNotNull(viewState.document)
            (binding.c as BeneficiaryInfoView).addDocuments(
                documentHelper.getDocumentType(selectedBeneficiary?.documentType).label,
                documents
            )
        }
    }

    companion object
}
