/*
 * Shows the distribution screen of the scan-and-distribute flow. It inflates its binding and gets
 * the view model through getForNavGraph. It wires the scan, cancel and distribute buttons and the
 * back press to handlers that act on that model. It also shows the office name for the current
 * account and switches the scan prompts to voucher wording for the two voucher subtypes.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import pl.velvenix.wfppit.cbt.databinding.UkraineDistributeFragmentBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.OfficeNameResolver
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.countries.td.distribution.DistributionClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

class DistributeScreen2: BaseFragment() {
    private var _binding: UkraineDistributeFragmentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!
    @Inject
    lateinit var distributeSharedVmFactory: ViewModelFactory<BaseDistributeViewModel>
    @Inject
    lateinit var userSessionReader: UserSessionReader
    @Inject
    lateinit var officeHelper: OfficeNameResolver

    lateinit var distributeSharedVm: BaseDistributeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = UkraineDistributeFragmentBinding.inflate(inflater, container, false).also { _binding = it}.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must be assigned before the observer and click listeners below, since
        // they reach it through this fragment.
        distributeSharedVm = getForNavGraph(distributeSharedVmFactory, R.id.distribute_flow_navigation)
        observe(distributeSharedVm.liveData, observeDataObserver(this))

        // Action type 0 takes the scan branch of ActionClickListener; 1 below takes the distribute
        // branch.
        binding.scanCardLayout.setOnClickListener( ActionClickListener(this, 0) )
        binding.cancelBtn.setOnClickListener( DistributionClickListener(18, this) )
        binding.distributeBtn.setOnClickListener( ActionClickListener(this, 1) )
        // The callback is tied to this fragment's view lifecycle, so it is removed once the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = onBackPressedCallback(this))

        val officeName = officeHelper.getOfficeName(userSessionReader.accountId)
        binding.distributionPointName.text = officeName

        // Other subtypes keep the texts set in the layout.
        when (userSessionReader.selectedSubType){
            PaymentInstrumentSubType.RTE_VOUCHER -> {
                binding.scanVoucherText.text = requireContext().getString(R.string.scan_voucher)
                binding.scanVoucherTextDetails.text = requireContext().getString(R.string.find_a_voucher_in_a_box_and_scan)
                binding.cardMatched.text = requireContext().getString(R.string.voucher_matched)
            }
            PaymentInstrumentSubType.HOT_MEAL_VOUCHER -> {
                binding.scanVoucherText.text = requireContext().getString(R.string.scan_voucher_sheet)
                binding.scanVoucherTextDetails.text = requireContext().getString(R.string.find_a_voucher_sheet_in_a_box_and_scan)
                binding.cardMatched.text = requireContext().getString(R.string.voucher_sheet_matched)
            }
            else -> {}
        }
    }
}
