/*
 * Hosts a camera barcode scanner for ration distribution, with a typed-code fallback and torch
 * buttons. onCreateView builds the scanner binding and the flash binding from one inflated layout,
 * onViewCreated wires the camera, input and buttons, and onDestroyView drops them. Scanned and
 * typed codes both go to viewModel.processCode, and after each scanned code analysis stops until
 * the model's resume flag turns true again. One observer maps each model state to camera scanning
 * and to which views are visible.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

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
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import binding.FlashLayoutBinding as i7_2
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationTeldaTixFragment as BaseScreen
import com.google.android.material.button.MaterialButton

import app.ui.binding.BFHouseholdScannerBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView
import pl.velvenix.wfppit.utils.camera.CameraUtils

class ETRationDistributionScannerScreen : BaseScreen() {

    /**
     * Must be assigned before onViewCreated runs, since the camera scan mode is read from it
     * there; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var configuration: CountrySessionConfig
    /**
     * Set in onCreateView and nulled in onDestroyView; the binding!! reads elsewhere assume they
     * run only between those two calls.
     */
    var binding: BFHouseholdScannerBinding? = null
    private var flashLayoutBinding: i7_2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.et_ration_distribution_scanner_screen, container, false)
        // Every required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.cameraOverlay
        // The overlay, scan group and progress bar are only checked for presence; they are not
        // passed into the binding.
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
                                                // The layout root must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                val root = view as ConstraintLayout
                                                binding = BFHouseholdScannerBinding(root, codeInput, okBtn, resumeScanBtn,
                                                    scannedCode, scannerCloseBtn, scannerProgress, viewFinder, 1)
                                                // Bound from the same root, so the flash views must
                                                // be inside this inflated layout.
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
        // Reached only when a lookup returned null; missingId then holds that view's id, turned
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping these references lets the destroyed views go; any later binding!! or
        // flashLayoutBinding!! read would throw NullPointerException.
        binding = null
        flashLayoutBinding = null
        cameraUtils = null
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 1111 is the same request code that onResume passes to requestPermissions.
        if (requestCode == 1111) {
            // An empty result is handled the same as a denial, and the screen is left.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                viewModel.navigator.navigateBack()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }

        with(viewModel) {
            // Runs whether or not the permission is granted: it turns scanning back on and clears
            // the last code's label.
            value = value.withResume(true).copy(scannedCodeLabel = null)
        }
    }

    /**
     * Null until onViewCreated assigns it and again after onDestroyView, which is why every use
     * goes through ?.
     */
    var cameraUtils: CameraUtils? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.liveData) { model ->
            if (model.resume) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            binding!!.scannerProgress.isVisible = model.isLoading
            binding!!.resumeScanBtn.isVisible = !model.resume && !model.isLoading
            (flashLayoutBinding!!.u as Group).isVisible = model.resume
            // Shown only while scanning is paused and a label exists.
            binding!!.scannedCode.isVisible = !model.resume && model.scannedCodeLabel != null
            binding!!.scannedCode.text = model.scannedCodeLabel
        }

        cameraUtils = CameraUtils(requireContext(), viewLifecycleOwner, binding!!.viewFinder, configuration.configuration.settings.camera.scanMode).apply {
            onCameraReady()
            // Clearing the analyzer after each barcode stops it from firing again on the same
            // code; scanning restarts only when resume becomes true.
            barcodeListener = { barcode ->
                viewModel.processCode(barcode.value, barcode.format)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }

        // Appends to the existing filters instead of replacing them, so any filters set in the
        // layout still apply.
        binding!!.codeInput.filters = binding!!.codeInput.filters + InputFilter.AllCaps()
        binding!!.codeInput.addTextChangedListener(ScannerTextWatcher(this))

        binding!!.okBtn.setOnClickListener {
            // A typed code has no barcode format, so null is passed in its place.
            viewModel.processCode(binding!!.codeInput.text.toString(), null)
        }
        (flashLayoutBinding!!.x as Button).setOnClickListener {
            cameraUtils?.enableTorch(true)
        }
        (flashLayoutBinding!!.w as Button).setOnClickListener {
            cameraUtils?.enableTorch(false)
        }
        binding!!.scannerCloseBtn.setOnClickListener {
            // Closes the whole hosting activity, not only this screen.
            requireActivity().finish()
        }
        binding!!.resumeScanBtn.setOnClickListener {
            val vm = viewModel
            // Only resume changes here; the old label stays in the model, but the observer hides
            // it while resume is true.
            vm.value = vm.value.copy(resume = true)
        }
    }

}

// The flash include's views under the short names this screen reads them by.
private val i7_2.u get() = flashGroup
private val i7_2.w get() = flashOffBtn
private val i7_2.x get() = flashOnBtn
