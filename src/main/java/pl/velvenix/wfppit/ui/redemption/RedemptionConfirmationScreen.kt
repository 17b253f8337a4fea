/*
 * Shows the outcome of a redemption and sends the user back to the redemption screen. On each
 * emission of the shared redemption state it shows the voucher barcode, and it takes the
 * redeemer's name from the session. Leaving by the OK button or by back does the same two steps:
 * pop to the redemption screen, then reset the shared state.
 */
package pl.velvenix.wfppit.ui.redemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.RedemptionConfirmationScreenBinding
import pl.velvenix.wfppit.session.UserSessionReader

class RedemptionConfirmationScreen : RedemptionFragment() {
    private var _binding: RedemptionConfirmationScreenBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is only non-null between
     * onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject lateinit var sessionReader: UserSessionReader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back pops the stack down to the redemption screen and keeps that screen, since inclusive
        // is false. It then resets the shared state so that screen starts over.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            redemptionSharedVM.navigator.popBackStack(R.id.redemptionScreen, false)
            redemptionSharedVM.resetRedemptionState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RedemptionConfirmationScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs the same steps as the back callback.
        binding.okBtn.setOnClickListener { redemptionSharedVM.navigator.popBackStack(R.id.redemptionScreen, false); redemptionSharedVM.resetRedemptionState() }

        observe(redemptionSharedVM.liveData) { data ->
            binding.voucherInfo.setNameLineData(
                getString(R.string.barcode),
                data.nestedPaymentInstrument?.barcode ?: data.paymentInstrument?.barcode
            )
            binding.redeemerInfo.setNameLineData(getString(R.string.agency), "ABC")
            binding.redeemerInfo.addLine(getString(R.string.name), sessionReader.fullName)
        }
    }
}
