/*
 * Inflates a camera scanning screen, binds its views, and wires a CameraX preview whose detected
 * barcodes, like codes typed into the input field, are handed to the view model's processCode. One
 * state stream from the view model drives the screen. Its resume flag restarts or clears the
 * barcode analyzer and toggles the flash controls, the resume button and the scanned-code label,
 * while isLoading shows the progress spinner. onResume asks for camera permission when it is
 * missing and sets resume to true, and a denied request navigates back. View references are
 * dropped in onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner

import android.Manifest
import android.content.pm.PackageManager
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

import androidx.viewbinding.ViewBindings

import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.navArgs

import app.ui.binding.ScannerScreenBinding

import binding.FlashLayoutBinding as i7_2
import com.google.android.material.button.MaterialButton

import app.injection.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView
import pl.velvenix.wfppit.utils.camera.CameraUtils

import androidx.core.content.ContextCompat

class ZWDocumentScannerScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; later code dereferences it with !!, so it
     * is only valid between those two calls.
     */
    var binding: ScannerScreenBinding? = null
    /**
     * Created in onViewCreated; the barcode listener and the state observer reach it through safe
     * calls, so they do nothing once it is nulled in onDestroyView.
     */
    var cameraUtils: CameraUtils? = null
    private var flashLayoutBinding: i7_2? = null
    /**
     * Read lazily from the fragment arguments; onViewCreated copies its zwCardsTeldaTixData into
     * the view model.
     */
    val navArgs: ZWDocumentScannerScreenArgs by navArgs()

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWDocumentScannerViewModel>

    lateinit var viewModel: ZWDocumentScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val view = inflater.inflate(R.layout.zw_personal_id_scanner_screen, container, false)
        // Each required child view is looked up in turn; the first one missing is reported
        var missingId = R.id.cameraOverlay
        if (ViewBindings.findChildViewById<CameraOverlayView>(view, R.id.cameraOverlay) != null) {
            missingId = R.id.cameraScanGroup
            if (ViewBindings.findChildViewById<Group>(view, R.id.cameraScanGroup) != null) {
                missingId = R.id.codeInput
                val codeInput = ViewBindings.findChildViewById<EditText>(view, R.id.codeInput)
                if (codeInput != null) {
                    missingId = R.id.okBtn
                    val okBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.okBtn)
                    if (okBtn != null) {
                        missingId = R.id.progressBar
                        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) != null) {
                            missingId = R.id.resumeScanBtn
                            val resumeScanBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.resumeScanBtn)
                            if (resumeScanBtn != null) {
                                missingId = R.id.scannedCode
                                val scannedCode = ViewBindings.findChildViewById<TextView>(view, R.id.scannedCode)
                                if (scannedCode != null) {
                                    missingId = R.id.scannerCloseBtn
                                    val scannerCloseBtn = ViewBindings.findChildViewById<ImageButton>(view, R.id.scannerCloseBtn)
                                    if (scannerCloseBtn != null) {
                                        missingId = R.id.scannerProgress
                                        val scannerProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.scannerProgress)
                                        if (scannerProgress != null) {
                                            missingId = R.id.viewFinder
                                            val viewFinder = ViewBindings.findChildViewById<PreviewView>(view, R.id.viewFinder)
                                            if (viewFinder != null) {
                                                // The cast throws ClassCastException if the inflated
                                                // layout's root is not a ConstraintLayout.
                                                val root = view as ConstraintLayout
                                                binding = ScannerScreenBinding(
                                                    root,
                                                    codeInput,
                                                    okBtn,
                                                    resumeScanBtn,
                                                    scannedCode,
                                                    scannerCloseBtn,
                                                    scannerProgress,
                                                    viewFinder,
                                                    5,
                                                )
                                                // The flash controls are bound against the same
                                                // root, so flashGroup, flashOnBtn and flashOffBtn
                                                // are looked up inside this screen's layout.
                                                flashLayoutBinding = i7_2.bind(root)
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
        // Reached only when a lookup returned null, and missingId still holds that view's id
        // because each check assigns it first. For example, if cameraOverlay and cameraScanGroup
        // are present but codeInput is absent, the message carries the resource name of
        // R.id.codeInput.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling here releases the views while the fragment itself may live on; any code that
        // uses binding!! after this point would throw.
        binding = null
        flashLayoutBinding = null
        cameraUtils = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_CODE_CAMERA) {
            // An empty result array, as when the permission request is interrupted, is treated
            // like a denial and leaves the screen.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                viewModel.navigator.navigateBack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA)
        }
        // Runs whether or not permission was just requested, so every return to the screen resumes
        // scanning through the observer; copy keeps every other field of the state and changes
        // only resume.
        viewModel.setValue(viewModel.value.copy(resume = true))
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Must be assigned before the observer and listeners below, and before onResume, which
        // also reads viewModel.
        viewModel = getForNavGraph(R.id.zw_cards_distribution_flow_navigation, viewModelFactory)
        viewModel.also { vm ->
            vm.cardsTeldaTixData = navArgs.zwCardsTeldaTixData
            observe(vm.liveData) { scanState ->
                with(scanState) {
                    // With resume set to true, scanning restarts and both the resume button and
                    // the scanned-code label are hidden.
                    if (resume) {
                        cameraUtils?.resumeBarcodeScanning()
                    } else {
                        cameraUtils?.clearBarcodeAnalyzer()
                    }

                    // Example: with resume false and isLoading true, only the spinner shows. Once
                    // isLoading turns false, the resume button appears, along with the
                    // scanned-code label if scannedCodeLabel is non-null.
                    binding!!.scannerProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
                    binding!!.resumeScanBtn.visibility = if (!resume && !isLoading) View.VISIBLE else View.GONE
                    flashLayoutBinding!!.flashGroup.visibility = if (resume) View.VISIBLE else View.GONE
                    // A null label sets empty text, so the view holds nothing while it is hidden.
                    binding!!.scannedCode.text = scannedCodeLabel?.toString()
                    binding!!.scannedCode.visibility = if (!resume && scannedCodeLabel != null) View.VISIBLE else View.GONE
                }
            }
        }
        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding!!.viewFinder,
            null,
        ).apply {
            onCameraReady()
            // After a barcode is handed to processCode, the analyzer is cleared, so the next scan
            // waits for a state with resume set to true.
            barcodeListener = { barcode ->
                viewModel.also { vm ->
                    vm.processCode(barcode.value)
                    cameraUtils?.clearBarcodeAnalyzer()
                }
            }
        }

        binding!!.codeInput.apply {
            // Appends AllCaps to the filters already on the field instead of replacing them, so
            // any filters set in the layout still apply and typed codes are upper-cased.
            filters = filters + InputFilter.AllCaps()
            addTextChangedListener(ScannerTextWatcher(this@ZWDocumentScannerScreen))
        }
        // Typed and scanned codes both go through processCode.
        binding!!.okBtn.setOnClickListener(DocumentScannerClickListener(this, 0))
        flashLayoutBinding!!.flashOnBtn.setOnClickListener(CameraClickListener(this, 0))
        flashLayoutBinding!!.flashOffBtn.setOnClickListener(DocumentScannerClickListener(this, 1))
        binding!!.scannerCloseBtn.setOnClickListener(CameraClickListener(this, 1))
        binding!!.resumeScanBtn.setOnClickListener(DocumentScannerClickListener(this, 2))
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to pick out the camera permission request.
         */
        private const val REQUEST_CODE_CAMERA = 1111
    }
}
