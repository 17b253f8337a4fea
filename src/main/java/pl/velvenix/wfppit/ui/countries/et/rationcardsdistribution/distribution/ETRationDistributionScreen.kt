/*
 * Shows the distribution step of the ration flow. It renders the view model's live data as
 * beneficiary, card and button states, and it forwards user actions back to that view model. The
 * binding exists only between onCreateView and onDestroyView, and rationTeldaTixVM is only set
 * from onViewCreated onward. Back presses and the cancel button share resetScanState. That method
 * steps back from a scanned card to the beneficiary-only state, and when no card has been scanned
 * it cancels the distribution.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.databinding.EtRationDistributionScreenBinding as DrawerContentBinding
import app.distribution.ETRationTeldaTixData
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.session.CardInformation
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class ETRationDistributionScreen : ETRationTeldaTixFragment() {

    private var binding: DrawerContentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, the callback is active only while the fragment is
        // started, after onViewCreated has set rationTeldaTixVM. It consumes the back press, so
        // default back navigation does not run.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            resetScanState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.et_ration_distribution_screen, container, false)
        // id of the view looked up last, reported when that view is missing
        var id = R.id.beneficiaryInfo
        // Each lookup that returns null jumps out of the labelled block to the throw below, with
        // id still naming the view that was not found.
        run findViews@{
            val beneficiaryInfo = ViewBindings.findChildViewById<BeneficiaryInfoView>(rootView, id) ?: return@findViews
            id = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@findViews
            id = R.id.cardInfo
            val cardInfo = ViewBindings.findChildViewById<CardInfoView>(rootView, id) ?: return@findViews
            id = R.id.cardMatched
            val cardMatched = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@findViews
            id = R.id.cardScannedLayout
            val cardScannedLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@findViews
            id = R.id.distributeBtn
            val distributeBtn = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@findViews
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, id) ?: return@findViews
            id = R.id.scanCardLayout
            val scanCardLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@findViews
            id = R.id.textView2
            val textView2 = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@findViews
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, id) ?: return@findViews
            id = R.id.toolbarTitle
            val toolbarTitle = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@findViews
            // The root is cast to ConstraintLayout, so a layout with a different root type fails
            // here with ClassCastException.
            val binding = DrawerContentBinding(
                rootView as ConstraintLayout, beneficiaryInfo, cancelBtn, cardInfo, cardMatched,
                cardScannedLayout, distributeBtn, progressBar, scanCardLayout, textView2, toolbar, toolbarTitle
            )
            this.binding = binding
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to destroyed views, so any binding!! access
        // after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.generic_distribution)
        binding!!.distributeBtn.text = getString(R.string.distribute)

        observe(rationTeldaTixVM.liveData) { data ->
            data as ETRationTeldaTixData

            // The progress bar is visible only while data.isLoading is true.
            binding!!.progressBar.isGone = !data.isLoading

            // A null scannedElements list counts the same as a list without CARD_SCANNED.
            val isCardScanned = data.scannedElements?.contains(ScanStatus.CARD_SCANNED) == true
            if (isCardScanned) {
                if (data.isCardMatched) {
                    binding!!.cardScannedLayout.isVisible = true
                    binding!!.cardMatched.isVisible = true
                    binding!!.distributeBtn.isVisible = true
                    binding!!.scanCardLayout.isEnabled = false // disable card scanning once a matching card is scanned
                } else {
                    // An unmatched scanned card only hides cardMatched. cardScannedLayout,
                    // distributeBtn and scanCardLayout keep the state set by the previous
                    // emission.
                    binding!!.cardMatched.isVisible = false
                }
            } else {
                binding!!.distributeBtn.isVisible = false
                binding!!.cardScannedLayout.isVisible = false
                binding!!.scanCardLayout.isEnabled = true // card scanning stays available until a card is scanned
            }

            // With no payment instrument, cardInfo is left as it was. Once a card is scanned it is
            // hidden, because the scanned-card layout takes its place.
            data.paymentInstrument?.let { paymentInstrument ->
                if (isCardScanned) {
                    binding!!.cardInfo.isVisible = false
                } else {
                    binding!!.cardInfo.isVisible = true
                    // The old box number is preferred, so boxOldNumber "A" with boxNumber "B"
                    // displays the formatted "A", and a null boxOldNumber falls back to "B".
                    val accountNumber = NetworkUtils.formatNumber(paymentInstrument.boxOldNumber ?: paymentInstrument.boxNumber)
                    binding!!.cardInfo.setCardInfo(listOf(CardInformation.BOX), data.selectedHouseholdId, null, accountNumber, null, null)
                }
            }

            val householdNumber: String? = data.selectedHouseholdId
            val beneficiary = data.selectedBeneficiary

            beneficiary?.let {
                binding!!.beneficiaryInfo.setBeneficiaryName(it.name)
                binding!!.beneficiaryInfo.addDocument(householdNumber, getString(R.string.household_number))
            }

            // A household without a loaded beneficiary triggers a load. Every emission that still
            // has a household id and no beneficiary calls loadBeneficiary again.
            if (householdNumber != null && beneficiary == null) {
                rationTeldaTixVM.loadBeneficiary()
            }
        }
        binding!!.scanCardLayout.setOnClickListener {
            // The scanner opens for the household's card.
            rationTeldaTixVM.startScan(ScanType.CARD_SCAN)
        }
        binding!!.cancelBtn.setOnClickListener {
            resetScanState()
        }
        binding!!.distributeBtn.setOnClickListener {
            rationTeldaTixVM.confirm()
        }
        binding!!.beneficiaryInfo.setOnClickListener {
            rationTeldaTixVM.loadBeneficiary()
        }
    }

    /**
     * Example: scannedElements [BENEFICIARY_SCANNED, CARD_SCANNED] becomes [BENEFICIARY_SCANNED]
     * with cardMatched false. The next emission then hides distributeBtn and cardScannedLayout and
     * re-enables scanCardLayout. When the list is null or lacks CARD_SCANNED, cancelDistribution
     * runs instead.
     */
    private fun resetScanState() {
        (rationTeldaTixVM.currentData() as ETRationTeldaTixData).scannedElements.let {
            with(rationTeldaTixVM) {
                if (it?.contains(ScanStatus.CARD_SCANNED) == true) {
                    updateData(
                        (currentData() as ETRationTeldaTixData).withCardMatched(false)
                            .withScannedElements(listOf(ScanStatus.BENEFICIARY_SCANNED))
                    )
                } else {
                    cancelDistribution()
                }
            }
        }
    }

    /** Cancel, as the cancel button and back do. */
    fun onCancel() = resetScanState()

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
