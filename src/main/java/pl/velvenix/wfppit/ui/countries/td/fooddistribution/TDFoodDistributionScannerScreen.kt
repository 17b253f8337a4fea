/*
 * Inflates the food distribution scanner layout, confirms that its required child views exist and
 * builds the scanner and flash bindings from the same root. Each resume asks for camera permission
 * if it is missing and resets the shared flow state to scanning with no scanned label. The state
 * observer then starts or stops barcode analysis and shows or hides the progress bar, resume
 * button, flash group and scanned code. A detected barcode goes to the flow model's processCode,
 * and analysis stays stopped until the state asks to resume again. The bindings and camera helper
 * are dropped in onDestroyView, so view access through them is only valid between onCreateView and
 * onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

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
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.calvario.TDFoodTeldaTixData
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView
import pl.velvenix.wfppit.utils.camera.BarcodeResult
import pl.velvenix.wfppit.utils.camera.CameraUtils
import app.ui.binding.BFHouseholdScannerBinding
import binding.FlashLayoutBinding

class TDFoodDistributionScannerScreen : TDFoodTeldaTixFragment() {

    /**
     * Null before onCreateView and after onDestroyView; the code in onViewCreated uses !! and
     * relies on it being set by then.
     */
    var binding: BFHouseholdScannerBinding? = null
    var flashLayoutBinding: FlashLayoutBinding? = null
    lateinit var configuration: CountrySessionConfig
    /**
     * Created in onViewCreated; callers use ?. so calls made before it is assigned or after the
     * view is destroyed do nothing.
     */
    var cameraUtils: CameraUtils? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.td_food_distribution_scanner_screen, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.cameraOverlay
        // cameraOverlay, cameraScanGroup and progressBar are only checked for presence here; they
        // are not passed to the binding.
        if (ViewBindings.findChildViewById<CameraOverlayView>(root, R.id.cameraOverlay) != null) {
            missingId = R.id.cameraScanGroup
            if (ViewBindings.findChildViewById<Group>(root, R.id.cameraScanGroup) != null) {
                missingId = R.id.codeInput
                val codeInput = ViewBindings.findChildViewById<EditText>(root, R.id.codeInput)
                if (codeInput != null) {
                    missingId = R.id.okBtn
                    val okBtn = ViewBindings.findChildViewById<MaterialButton>(root, R.id.okBtn)
                    if (okBtn != null) {
                        missingId = R.id.progressBar
                        if (ViewBindings.findChildViewById<ProgressBar>(root, R.id.progressBar) != null) {
                            missingId = R.id.resumeScanBtn
                            val resumeScanBtn = ViewBindings.findChildViewById<MaterialButton>(root, R.id.resumeScanBtn)
                            if (resumeScanBtn != null) {
                                missingId = R.id.scannedCode
                                val scannedCode = ViewBindings.findChildViewById<TextView>(root, R.id.scannedCode)
                                if (scannedCode != null) {
                                    missingId = R.id.scannerCloseBtn
                                    val scannerCloseBtn = ViewBindings.findChildViewById<ImageButton>(root, R.id.scannerCloseBtn)
                                    if (scannerCloseBtn != null) {
                                        missingId = R.id.scannerProgress
                                        val scannerProgress = ViewBindings.findChildViewById<ProgressBar>(root, R.id.scannerProgress)
                                        if (scannerProgress != null) {
                                            missingId = R.id.viewFinder
                                            val viewFinder = ViewBindings.findChildViewById<PreviewView>(root, R.id.viewFinder)
                                            if (viewFinder != null) {
                                                // The layout root must be a ConstraintLayout,
                                                // otherwise this cast throws ClassCastException.
                                                val layout = root as ConstraintLayout
                                                binding = BFHouseholdScannerBinding(
                                                        layout,
                                                        codeInput,
                                                        okBtn,
                                                        resumeScanBtn,
                                                        scannedCode,
                                                        scannerCloseBtn,
                                                        scannerProgress,
                                                        viewFinder,
                                                        3
                                                )
                                                // Flash controls are bound from the same root, so
                                                // they must live inside this layout.
                                                flashLayoutBinding = FlashLayoutBinding.bind(layout)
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
        // Reached as soon as any lookup returns null; for example, if only scannedCode is absent,
        // missingId was last set to R.id.scannedCode and that name is reported.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the references lets the destroyed views be released; anything using binding!!
        // after this point would throw.
        binding = null
        flashLayoutBinding = null
        cameraUtils = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the result for the request code sent from onResume is handled; an empty result
        // (request cancelled) counts the same as a denial and clears the distribution details.
        if (requestCode == 1111) {
            if (grantResults.size == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                flowViewModel.clearDistributionDetails()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume; the request is asynchronous and its outcome arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        val data = flowViewModel
        // Setting resume to true makes the observer restart barcode analysis, and clearing
        // scannedCodeLabel hides the previous result.
        data.value = data.value
                .copy(resume = true)
                .copy(scannedCodeLabel = null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: resume false, loading true gives visible progress, hidden resume button and
        // flash group, and the scanned code shown only if its label is not null.
        flowViewModel.liveData.observe { data: TDFoodTeldaTixData ->
            var resume = data.resume
            val loading = data.isLoading
            if (resume)
                cameraUtils?.resumeBarcodeScanning()
            else
                cameraUtils?.clearBarcodeAnalyzer()
            binding!!.scannerProgress.visibility = if (loading) View.VISIBLE else View.GONE
            // The resume button appears only when scanning is stopped and nothing is loading.
            binding!!.resumeScanBtn.visibility = if (!resume && !loading) View.VISIBLE else View.GONE
            flashLayoutBinding!!.flashGroup.visibility = if (resume) View.VISIBLE else View.GONE
            val code = data.scannedCodeLabel
            binding!!.scannedCode.visibility = if (!resume && code != null) View.VISIBLE else View.GONE
            binding!!.scannedCode.text = code
        }
        // The session configuration names no barcode pattern, so every code is handed on.
        val utils = CameraUtils(
                requireContext(),
                viewLifecycleOwner,
                binding!!.viewFinder,
                null
        )
        utils.onCameraReady()
        // After passing the value and format on, analysis is cleared so no further codes are
        // processed until the state sets resume true again.
        utils.barcodeListener = { barcode: BarcodeResult ->
            val model: TDFoodTeldaTixViewModel = flowViewModel
            model.processCode(barcode.value, barcode.format)
            cameraUtils?.clearBarcodeAnalyzer()
        }
        // Until this assignment, the observer's cameraUtils?. calls are skipped.
        cameraUtils = utils
        // AllCaps is appended to the existing filters, so filters set in the layout are kept and
        // typed letters are upper-cased.
        binding!!.codeInput.filters = binding!!.codeInput.filters + InputFilter.AllCaps()
        binding!!.codeInput.addTextChangedListener(TDFoodDistributionScannerTextWatcher(this))
        binding!!.okBtn.setOnClickListener(TDFoodDistributionScannerClickListener(this, 0))
        flashLayoutBinding!!.flashOnBtn.setOnClickListener(TDFoodDistributionScannerCameraClickListener(this, 0))
        flashLayoutBinding!!.flashOffBtn.setOnClickListener(TDFoodDistributionScannerClickListener(this, 1))
        binding!!.scannerCloseBtn.setOnClickListener(TDFoodDistributionScannerCameraClickListener(this, 1))
        binding!!.resumeScanBtn.setOnClickListener(TDFoodDistributionScannerClickListener(this, 2))
    }
}
