/*
 * Shows a camera preview that scans barcodes and also accepts a typed code, and asks for camera
 * permission whenever the screen resumes; a refusal closes the flow through viewModel.close.
 * onCreateView builds the view bindings, and onViewCreated then creates a CameraUtils on the
 * preview. Its barcode listener sends each scanned value and format to viewModel.processCode and
 * stops analysis, so only one code is handled per scan. Updates from viewModel.liveData then drive
 * everything else: the resume flag restarts or stops barcode analysis and toggles the flash group,
 * resume button and scanned-code label, while isLoading toggles the progress bar.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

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
import androidx.core.view.isVisible
import binding.FlashLayoutBinding
import com.google.android.material.button.MaterialButton
import app.ui.binding.AddEditIdScreenBinding
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView
import pl.velvenix.wfppit.utils.camera.CameraUtils
import androidx.viewbinding.ViewBindings

class MZModifyPhoneNumberScannerScreen : MZModifyPhoneNumberBaseFragment() {

    /**
     * Assigned in onViewCreated and set back to null in onDestroyView, so every use goes through a
     * null-safe call.
     */
    var cameraUtils: CameraUtils? = null
    var binding: AddEditIdScreenBinding? = null
    var flashLayoutBinding: FlashLayoutBinding? = null

    // Binds the layout's views one by one and fails with the resource name of the first missing one.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.mz_modify_phone_number_scanner_screen, container, false)
        // Holds the id of the view being looked up, set before each lookup, so the exception at
        // the end names the first view that returned null; for example, a missing codeInput leaves
        // it at R.id.codeInput.
        var missingId = R.id.cameraOverlay
        val cameraOverlay = ViewBindings.findChildViewById<CameraOverlayView>(view, R.id.cameraOverlay)
        if (cameraOverlay != null) {
            missingId = R.id.codeInput
            val codeInput = ViewBindings.findChildViewById<EditText>(view, R.id.codeInput)
            if (codeInput != null) {
                missingId = R.id.okBtn
                val okBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.okBtn)
                if (okBtn != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                    if (progressBar != null) {
                        missingId = R.id.resumeScanBtn
                        val resumeScanBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.resumeScanBtn)
                        if (resumeScanBtn != null) {
                            missingId = R.id.scannedCode
                            val scannedCode = ViewBindings.findChildViewById<TextView>(view, R.id.scannedCode)
                            if (scannedCode != null) {
                                missingId = R.id.scannerCloseBtn
                                val scannerCloseBtn =
                                    ViewBindings.findChildViewById<ImageButton>(view, R.id.scannerCloseBtn)
                                if (scannerCloseBtn != null) {
                                    missingId = R.id.scannerProgress
                                    val scannerProgress =
                                        ViewBindings.findChildViewById<ProgressBar>(view, R.id.scannerProgress)
                                    if (scannerProgress != null) {
                                        missingId = R.id.viewFinder
                                        val viewFinder =
                                            ViewBindings.findChildViewById<PreviewView>(view, R.id.viewFinder)
                                        if (viewFinder != null) {
                                            // The cast requires the layout's root to be a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here.
                                            binding = AddEditIdScreenBinding(
                                                view as ConstraintLayout,
                                                cameraOverlay,
                                                codeInput,
                                                okBtn,
                                                progressBar,
                                                resumeScanBtn,
                                                scannedCode,
                                                scannerCloseBtn,
                                                scannerProgress,
                                                viewFinder
                                            )
                                            // Binds the flash controls from the same root, so it
                                            // must run after binding is assigned, because it reads
                                            // binding!!.root.
                                            flashLayoutBinding = FlashLayoutBinding.bind(binding!!.root)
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
        // Only reached when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Releases the camera helper and both bindings so none of them outlives the fragment's
        // view.
        cameraUtils = null
        binding = null
        flashLayoutBinding = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 1111 is the camera permission request code
        if (requestCode == 1111 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            viewModel.close()
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so permission revoked while the screen is in the
        // background is requested again on return.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                1111
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The camera calls here use ?. so an update that arrives before cameraUtils is assigned
        // skips them and still updates the views.
        observe(viewModel.liveData) {
            if (it.resume) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            binding!!.progressBar.isVisible = it.isLoading
            // Shown only while scanning is paused and nothing is loading; for example,
            // resume=false and isLoading=true hides it and shows the progress bar instead.
            binding!!.resumeScanBtn.isVisible = !it.resume && !it.isLoading
            flashLayoutBinding!!.flashGroup.isVisible = it.resume
            // The label shows only while scanning is paused and a label exists; the text is still
            // set when the label is null.
            binding!!.scannedCode.isVisible = !it.resume && it.scannedCodeLabel != null
            binding!!.scannedCode.text = it.scannedCodeLabel
        }
        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding!!.viewFinder,
            null
        ).apply {
            onCameraReady()
            // Clearing the analyzer after each result stops repeated callbacks until a live-data
            // update with resume=true calls resumeBarcodeScanning.
            barcodeListener = { barcode ->
                viewModel.processCode(barcode.value, true, barcode.format)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }
        // plus returns a new array that keeps any filters the EditText already had and adds
        // AllCaps to them.
        binding!!.codeInput.filters = binding!!.codeInput.filters.plus(InputFilter.AllCaps())
        binding!!.codeInput.addTextChangedListener(PhoneNumberTextWatcher(this))
        // The integer argument tells the shared listener class which control it serves: 0 for OK,
        // 1 for flash-off, 2 for resume.
        binding!!.okBtn.setOnClickListener(MZModifyPhoneNumberClickListener(this, 0))
        flashLayoutBinding!!.apply {
            flashOnBtn.setOnClickListener(PhoneNumberClickListener(this@MZModifyPhoneNumberScannerScreen, 0))
            flashOffBtn.setOnClickListener(MZModifyPhoneNumberClickListener(this@MZModifyPhoneNumberScannerScreen, 1))
        }
        binding!!.scannerCloseBtn.setOnClickListener {
            viewModel.close()
        }
        binding!!.resumeScanBtn.setOnClickListener(MZModifyPhoneNumberClickListener(this, 2))
    }
}
