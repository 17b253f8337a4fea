/*
 * The screen takes a household code from a camera barcode scan or from typed input and passes it
 * to the view model's processCode. onViewCreated gets the view model, copies the navigation
 * argument into it, then wires the camera helper, text input and buttons. All visible state is
 * redrawn from the view model's state in one observer, whose resume flag also restarts barcode
 * scanning when true or clears the analyzer when false. onResume requests camera permission if it
 * is missing and sets resume to true. A denied request runs the view model's resumeScanner.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.householdscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.FlashLayoutBinding as i7_2
import databinding.BfHouseholdScannerScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner.BFDocumentScannerScreenArgs
import pl.velvenix.wfppit.utils.camera.CameraUtils
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner.cardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.getForNavGraph
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.u
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.w
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.x

class BFHouseholdScannerScreen : BaseFragment() {

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BFHouseholdScannerViewModel>

    private lateinit var viewModel: BFHouseholdScannerViewModel

    /**
     * Nullable so onDestroyView can release it; every later use asserts it with !!, so it is only
     * valid between onCreateView and onDestroyView.
     */
    var binding: BfHouseholdScannerScreenBinding? = null
    private var flashLayoutBinding: i7_2? = null

    private val navArgs: BFDocumentScannerScreenArgs by navArgs()

    private var cameraUtils: CameraUtils? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BfHouseholdScannerScreenBinding.inflate(inflater, container, false)
        // This binding is attached to the same root view, so both bindings point into one inflated
        // layout and are cleared together.
        flashLayoutBinding = binding?.let { i7_2.bind(it.root) }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        flashLayoutBinding = null
        cameraUtils = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getForNavGraph(viewModelFactory, findNavController(), R.id.bf_cards_distribution_flow_navigation, this.view)
        // Copied again each time the view is created, so the view model always holds the argument
        // this screen was opened with.
        viewModel.cardsTeldaTixData = navArgs.cardsTeldaTixData

        viewModel.liveData.observe { state ->
            if (state.resume) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }

            // For loading=true and resume=false, the progress shows and the resume button hides;
            // for loading=false, resume=false and scannedCode "AB12", the resume button and "AB12"
            // both show.
            binding!!.scannerProgress.isVisible = state.loading
            binding!!.resumeScanBtn.isVisible = !state.resume && !state.loading
            (flashLayoutBinding!!.u as Group).isVisible = state.resume
            binding!!.scannedCode.text = state.scannedCode
            binding!!.scannedCode.isVisible = !state.resume && state.scannedCode != null
        }

        val toUpperFilter = InputFilter.AllCaps()

        // The pattern the helper is given comes from the current country config.
        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding!!.viewFinder,
            configuration.currentConfig().common.qr.regex
        ).apply {
            onCameraReady()
            // The analyzer is cleared after each code, so scanning restarts only when a later
            // state has resume set to true.
            barcodeListener = { barcode ->
                viewModel.processCode(barcode.value)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }

        binding!!.codeInput.apply {
            // AllCaps is appended rather than replacing the existing filters, so any filters
            // already set on the field still apply; typed "ab12" becomes "AB12".
            filters = filters + toUpperFilter
            addTextChangedListener(ScannedCodeTextWatcher(this@BFHouseholdScannerScreen))
        }

        binding!!.okBtn.setOnClickListener {
            // Typed codes use the same processCode path as scanned ones, then the keyboard is
            // hidden.
            viewModel.processCode(binding!!.codeInput.text.toString())
            activity?.let { NetworkUtils.hideKeyboard(it) }
        }
        (flashLayoutBinding!!.x as Button).setOnClickListener {
            cameraUtils?.enableTorch(true)
        }
        (flashLayoutBinding!!.w as Button).setOnClickListener {
            cameraUtils?.enableTorch(false)
        }
        binding!!.scannerCloseBtn.setOnClickListener {
            viewModel.resumeScanner.run()
        }
        binding!!.resumeScanBtn.setOnClickListener {
            // Setting resume to true makes the observer restart scanning and hide this button.
            viewModel.setState {
                copy(resume = true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 1111 is the request code checked in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }

        // Runs on every resume, whether or not permission was just requested.
        viewModel.setState {
            copy(resume = true)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty grantResults array, as when the request is cancelled, is handled the same as a
        // denial.
        if (requestCode == 1111 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            viewModel.resumeScanner.run()
        }
    }
}
