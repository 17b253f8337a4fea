/*
 * Lets the user enter a card code by hand or by NFC for the distribution flow. onViewCreated gets
 * the flow's view model, gives it the navigation argument, hides the camera controls, wires the
 * input watcher and click listeners, and starts NFC scanning when it is available. Manual submits
 * and tag reads both clear the view model's resume flag and call validateInstrument. While resume
 * is false, later tag reads are dropped and, with NFC enabled, a resume button is shown. The
 * binding exists only between onCreateView and onDestroyView, and the helper classes dereference
 * it with !!.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding as DistributeScreensBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.utils.NFCUtils

class ZWCardScannerScreen: BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWCardScannerViewModel>

    lateinit var viewModel: ZWCardScannerViewModel

    /**
     * Public so CodeInputWatcher and ScannerClickListener can reach the views; it is null outside
     * the view lifecycle.
     */
    var binding: DistributeScreensBinding? = null

    private val navArgs: ZWCardScannerScreenArgs by navArgs()

    private var nfcUtils: NFCUtils? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScreensBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Scanning stops with the view, because the tag callback launches validation on the view
        // model.
        nfcUtils?.stopNFCScanning()
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume, so the NFC hint follows the device's current NFC setting.
        binding!!.nfcScanLayout.root.visibility = if (nfcUtils?.isNfcEnabled() == true) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getForNavGraph(R.id.zw_cards_distribution_flow_navigation, viewModelFactory)
        viewModel.cardTeldaTixData = navArgs.zwCardsTeldaTixData
        viewModel.liveData.observe {
            binding!!.resumeScanBtn.visibility = if (!it.resume && nfcUtils?.isNfcEnabled() == true) View.VISIBLE else View.GONE
        }
        nfcUtils = activity?.let {
            NFCUtils(it).apply {
                onTagRead = {
                    if (viewModel.value.resume) {
                        viewModel.launchLoadingSingular {
                            try {
                                val code = it.uppercase().trim()
                                viewModel.value = viewModel.value.copy(resume = false)
                                viewModel.validateInstrument(code, true)
                            } catch (ex: Exception) {
                                viewModel.onCodeFailure(ex)
                            }
                        }
                    }
                }
            }
        }
        binding!!.cameraScanButton.visibility = View.GONE
        binding!!.nfcScanButton.visibility = View.GONE
        binding!!.viewFinder.visibility = View.GONE
        binding!!.cameraScanGroup.visibility = View.GONE
        binding!!.nfcScanLayout.root.visibility = if (nfcUtils?.isNfcEnabled() == true) View.VISIBLE else View.GONE
        // Appends AllCaps to the existing filters instead of replacing them, so typed letters
        // arrive uppercase.
        binding!!.codeInput.filters = binding!!.codeInput.filters.plus(InputFilter.AllCaps())
        binding!!.codeInput.addTextChangedListener(CodeInputWatcher(this))
        binding!!.okBtn.setOnClickListener(ScannerClickListener(this, ScannerClickListener.Click.OK_CLICK))
        binding!!.scannerCloseButton.setOnClickListener { viewModel.navigator.navigateBack() }
        binding!!.resumeScanBtn.setOnClickListener(ScannerClickListener(this, ScannerClickListener.Click.RESUME_SCAN_CLICK))
        nfcUtils?.let {
            // Scanning starts only when NFC is available; this is checked apart from isNfcEnabled,
            // which only drives visibility.
            if (it.isNfcAvailable()) {
                it.startNFCScanning()
            }
        }
    }
}
