/*
 * Drives the voucher scan and redeem step from the shared redemption state. Each emission of the
 * shared live data redraws the whole screen: the progress bar, the site name, and the buttons'
 * enabled state. It also checks whether the instrument needed for the current sub type is present,
 * which switches between the scan card and the matched voucher with its buttons. Back leaves the
 * activity when no instrument is held and otherwise clears the state.
 */
package pl.velvenix.wfppit.ui.redemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.RedemptionScreenBinding
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

class RedemptionScreen : RedemptionFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. The !! uses below assume they run only
     * while the view exists.
     */
    private var binding: RedemptionScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // When both instruments are null, nothing is held, so back finishes the activity. When
            // either instrument is present, back only resets the shared state and the user stays
            // on this screen.
            if (redemptionSharedVM.value.nestedPaymentInstrument == null &&
                redemptionSharedVM.value.paymentInstrument == null
            ) {
                requireActivity().finish()
            } else redemptionSharedVM.resetRedemptionState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        RedemptionScreenBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        // The voucher card and the redeem button share one listener class. They are told apart
        // only by the integer passed with the fragment.
        binding!!.voucherLayout.setOnClickListener(
            RedemptionScreenClickListener(this, 0)
        )
        binding!!.cancelBtn.setOnClickListener(
            { redemptionSharedVM.resetRedemptionState() }
        )
        binding!!.redeemBtn.setOnClickListener(
            RedemptionScreenClickListener(this, 1)
        )

        observe(redemptionSharedVM.liveData) { data ->
                binding!!.progressBar.visibility =
                    if (data.isLoading) View.VISIBLE else View.GONE
                binding!!.beneficiaryInfo.setBeneficiaryName(data.currentDistributionSiteName)
                // While isLoading is true, both buttons are disabled and cannot be pressed.
                binding!!.cancelBtn.isEnabled = !data.isLoading
                binding!!.redeemBtn.isEnabled = !data.isLoading

                // The voucher counts as matched once the instrument for its sub type is present
                val subtypeReady = when (data.currentSubType) {
                    // For example, HOT_MEAL_VOUCHER with nestedPaymentInstrument set gives true.
                    // RTE_VOUCHER holding only the nested instrument gives false, and so does any
                    // other sub type.
                    PaymentInstrumentSubType.HOT_MEAL_VOUCHER -> data.nestedPaymentInstrument != null
                    PaymentInstrumentSubType.RTE_VOUCHER -> data.paymentInstrument != null
                    else -> false
                }
                // Follows the same choice by sub type, except that every sub type other than
                // HOT_MEAL_VOUCHER shows paymentInstrument's barcode, even when it is null.
                binding!!.matchedVoucherNumber.text = if (data.currentSubType == PaymentInstrumentSubType.HOT_MEAL_VOUCHER) data.nestedPaymentInstrument?.barcode else data.paymentInstrument?.barcode
                // The scan card and the matched group are never shown together, and the buttons
                // appear only once there is a match.
                binding!!.scanCardGroup.visibility = if (!subtypeReady) View.VISIBLE else View.GONE
                binding!!.voucherMatchedGroup.visibility = if (subtypeReady) View.VISIBLE else View.GONE
                binding!!.btnsGroup.visibility = if (subtypeReady) View.VISIBLE else View.GONE

                // Once matched, the card stops taking clicks and its dashed outline is replaced by
                // the solid one.
                binding!!.voucherLayout.isEnabled = !subtypeReady
                binding!!.voucherLayout.background =
                    if (!subtypeReady)
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_card_scan_dashed
                        )
                    else
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_card_scan
                        )
        }
    }
}
