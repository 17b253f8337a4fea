/*
 * Shows a camera scanner for document codes and also lets the user type a code by hand.
 * onCreateView builds the view binding, and onViewCreated connects the shared flow view model, the
 * camera helper and the button listeners. onResume asks for the camera permission and restarts
 * scanning. The screen state is held as CGVerificationFlowData in the view model: the observer
 * turns its resume, isLoading and scannedDocumentNumber fields into camera calls and view
 * visibility, and scanned barcodes go back through processCode. The view model must be set in
 * onViewCreated before onResume reads it.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ScannerScreenBinding
import binding.FlashLayoutBinding as i7_2
import com.google.android.material.button.MaterialButton
import app.injection.ViewModelFactory
import javax.inject.Inject
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView
import pl.velvenix.wfppit.utils.camera.CameraUtils
import verification.flow.CGVerificationFlowData
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerCodeTextWatcher as CodeInputWatcher
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerClickListener as ScannerClickListener
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerCameraClickListener as ScannerControlListener

class CGScannerScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads below work only while the
     * view exists.
     */
    var binding: ScannerScreenBinding? = null
    private var flashLayoutBinding: i7_2? = null
    /**
     * Created in onViewCreated and nulled in onDestroyView, so the ?. calls in the barcode
     * listener and the observer do nothing once it is gone.
     */
    var cameraUtils: CameraUtils? = null
    lateinit var viewModel: CGVerificationSharedFlowViewModel

    @Inject
    lateinit var vmFactory: ViewModelFactory<CGVerificationSharedFlowViewModel>

    @Inject
    lateinit var configuration: CountrySessionConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cg_scanner_screen, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.cameraOverlay
        // Each required view is looked up in turn, and id is moved forward before each lookup, so
        // the exception below names the first absent view; for example, a layout without okBtn
        // reports okBtn's resource name.
        val cameraOverlay = ViewBindings.findChildViewById<View>(view, R.id.cameraOverlay) as CameraOverlayView?
        if (cameraOverlay != null) {
            id = R.id.cameraScanGroup
            val cameraScanGroup = ViewBindings.findChildViewById<View>(view, R.id.cameraScanGroup) as Group?
            if (cameraScanGroup != null) {
                id = R.id.codeInput
                val codeInput = ViewBindings.findChildViewById<View>(view, R.id.codeInput) as EditText?
                if (codeInput != null) {
                    id = R.id.okBtn
                    val okBtn = ViewBindings.findChildViewById<View>(view, R.id.okBtn) as MaterialButton?
                    if (okBtn != null) {
                        id = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                        if (progressBar != null) {
                            id = R.id.resumeScanBtn
                            val resumeScanBtn = ViewBindings.findChildViewById<View>(view, R.id.resumeScanBtn) as MaterialButton?
                            if (resumeScanBtn != null) {
                                id = R.id.scannedCode
                                val scannedCode = ViewBindings.findChildViewById<View>(view, R.id.scannedCode) as TextView?
                                if (scannedCode != null) {
                                    id = R.id.scannerCloseBtn
                                    val scannerCloseBtn = ViewBindings.findChildViewById<View>(view, R.id.scannerCloseBtn) as ImageButton?
                                    if (scannerCloseBtn != null) {
                                        id = R.id.scannerProgress
                                        val scannerProgress = ViewBindings.findChildViewById<View>(view, R.id.scannerProgress) as ProgressBar?
                                        if (scannerProgress != null) {
                                            id = R.id.viewFinder
                                            val viewFinder = ViewBindings.findChildViewById<View>(view, R.id.viewFinder) as PreviewView?
                                            if (viewFinder != null) {
                                                // The binding is built only when all ten lookups
                                                // succeed, and the flash controls are bound from the
                                                // same root view.
                                                binding = ScannerScreenBinding(view as ConstraintLayout, codeInput, okBtn, resumeScanBtn, scannedCode, scannerCloseBtn, scannerProgress, viewFinder, 1)
                                                flashLayoutBinding = i7_2.bind(view)
                                                return binding!!.root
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
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view references here stops the fragment from holding a destroyed view
        // hierarchy between onDestroyView and the next onCreateView.
        binding = null
        flashLayoutBinding = null
        cameraUtils = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 1111 is the request code passed in onResume. An empty result array counts as a denial,
        // the same as a first result other than PERMISSION_GRANTED (0).
        if (requestCode == 1111 && (grantResults.size == 0 || grantResults.get(0) != 0))
            viewModel.onCameraPermissionDenied()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the request is repeated until the permission is granted,
        // and a denial is reported through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != 0)
            requestPermissions(arrayOf("android.permission.CAMERA"), 1111)
        // Writing a new state triggers the observer again: resume = true restarts scanning and
        // shows the flash controls, and clearing scannedDocumentNumber hides the last code, so
        // coming back to this screen starts a fresh scan.
        viewModel.value = (viewModel.value as CGVerificationFlowData).copy(resume = true).copy(scannedDocumentNumber = null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = findNavController()
        // view model scoped to the verification flow navigation graph
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.cg_verification_flow_navigation) }
        val storeProducer = { backStackEntry.value.viewModelStore }
        viewModel = createViewModel(ViewModelProvider(storeProducer(), vmFactory), CGVerificationSharedFlowViewModel::class.java, controller, view)
        // Example: resume = false, isLoading = true and scannedDocumentNumber = AB1 show the
        // spinner and the scanned code, hide the resume button and the flash group, and clear the
        // barcode analyzer. Once isLoading turns false, the resume button appears.
        observe(viewModel.liveData) { value ->
            val cgVerificationFlowData = value as CGVerificationFlowData
            val resume = cgVerificationFlowData.resume
            if (resume) cameraUtils?.resumeBarcodeScanning() else cameraUtils?.clearBarcodeAnalyzer()
            val isLoading = cgVerificationFlowData.isLoading
            binding!!.scannerProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding!!.resumeScanBtn.visibility = if (!resume && !isLoading) View.VISIBLE else View.GONE
            flashLayoutBinding!!.flashGroup.visibility = if (resume) View.VISIBLE else View.GONE
            val scannedDocumentNumber = cgVerificationFlowData.scannedDocumentNumber
            binding!!.scannedCode.visibility = if (!resume && scannedDocumentNumber != null) View.VISIBLE else View.GONE
            binding!!.scannedCode.text = scannedDocumentNumber
        }
        // The camera mode comes from the session configuration. The listener is assigned after
        // onCameraReady, inside the same apply block.
        cameraUtils = CameraUtils(requireContext(), viewLifecycleOwner, binding!!.viewFinder, configuration.configuration.scanner.camera.mode).apply {
            onCameraReady()
            // After one barcode is passed to processCode, the analyzer is cleared. Scanning starts
            // again only when a later state has resume = true and the observer calls
            // resumeBarcodeScanning.
            barcodeListener = { barcode ->
                viewModel.processCode(barcode.value)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }
        // Appending keeps any filters defined in the layout and adds uppercase conversion of typed
        // letters.
        binding!!.codeInput.filters = binding!!.codeInput.filters + InputFilter.AllCaps()
        binding!!.codeInput.addTextChangedListener(CodeInputWatcher(this))
        // The same listener classes are reused for several buttons, each created with this
        // fragment and a different integer argument.
        binding!!.okBtn.setOnClickListener(ScannerClickListener(this, 0))
        flashLayoutBinding!!.flashOnBtn.setOnClickListener(ScannerControlListener(this, 0))
        flashLayoutBinding!!.flashOffBtn.setOnClickListener(ScannerClickListener(this, 1))
        binding!!.scannerCloseBtn.setOnClickListener(ScannerControlListener(this, 1))
        binding!!.resumeScanBtn.setOnClickListener(ScannerClickListener(this, 2))
    }
}
