/*
 * A fragment screen that gets a redemption code either by scanning a barcode with the camera or by
 * typing it, and hands it to redemptionSharedVM.onCodeScanned. An observer on the shared view
 * model's state pauses or resumes barcode analysis and shows the progress, resume button, flash
 * controls and scanned-code label to match the resume, isLoading and scannedCode fields. onResume
 * asks for camera permission when it is missing and resets the state to scanning, and a refused
 * permission closes the screen. The bindings and CameraUtils exist only between view creation and
 * view destruction.
 */
package pl.velvenix.wfppit.ui.redemption.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import binding.FlashLayoutBinding
import app.ui.binding.ScannerScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.ui.redemption.RedemptionFragment
import pl.velvenix.wfppit.utils.camera.CameraUtils

class RedemptionScannerScreen : RedemptionFragment() {

    private var binding: ScannerScreenBinding? = null
    private var flashBinding: FlashLayoutBinding? = null
    private var cameraUtils: CameraUtils? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScannerScreenBinding.inflateScannerScreen(inflater, container)
        // The flash controls sit inside the scanner layout's root, so this bind needs binding to
        // be inflated first.
        flashBinding = FlashLayoutBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners and the observer dereference these with !!, so they must not run after the
        // view is gone.
        binding = null
        flashBinding = null
        cameraUtils = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults means the request was interrupted; like a denial, it leaves
        // nothing to scan with, so the screen closes.
        if (requestCode == PERMISSION_FOR_CAMERA && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            redemptionSharedVM.navigator.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // This runs on every resume until the permission is granted, and the answer arrives in
            // onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_FOR_CAMERA)
        }
        // Restart scanning and forget the last scanned code
        redemptionSharedVM.value = redemptionSharedVM.value.copy(resume = true).copy(scannedCode = null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(redemptionSharedVM.liveData) {
            if (it.resume) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            binding!!.scannerProgress.isVisible = it.isLoading
            // For example, after a scan with resume false and isLoading false, the button appears;
            // while loading it stays hidden.
            binding!!.resumeScanBtn.isVisible = !it.resume && !it.isLoading
            flashBinding!!.flashGroup.isVisible = it.resume
            binding!!.scannedCode.isVisible = !it.resume && it.scannedCode != null
            // The text is set even when scannedCode is null, but the label is hidden in that case.
            binding!!.scannedCode.text = getString(R.string.scanned_item_number, it.scannedCode)
        }

        // The observer uses safe calls because cameraUtils is still null until this assignment.
        cameraUtils = CameraUtils(requireContext(), viewLifecycleOwner, binding!!.viewFinder, null).apply {
            onCameraReady()
            // Clearing the analyzer after a hit reports each barcode once until scanning resumes.
            barcodeListener = { barcode ->
                redemptionSharedVM.onCodeScanned(barcode.value)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }

        binding!!.codeInput.filters += InputFilter.AllCaps()
        binding!!.codeInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // A blank or empty entry keeps OK disabled, so onCodeScanned never gets
                    // whitespace from here.
                    binding!!.okBtn.isEnabled = !s.isNullOrBlank()
                }
            }
        )
        binding!!.okBtn.setOnClickListener {
            redemptionSharedVM.onCodeScanned(binding!!.codeInput.text.toString())
            activity?.hideKeyboard()
        }
        flashBinding!!.flashOnBtn.setOnClickListener { cameraUtils?.enableTorch(true) }
        flashBinding!!.flashOffBtn.setOnClickListener { cameraUtils?.enableTorch(false) }
        binding!!.scannerCloseBtn.setOnClickListener { redemptionSharedVM.navigator.navigateBack() }
        // This is the same reset that onResume performs.
        binding!!.resumeScanBtn.setOnClickListener { redemptionSharedVM.value = redemptionSharedVM.value.copy(resume = true).copy(scannedCode = null) }
    }

    companion object {
        /**
         * This code matches the permission answer to this request.
         */
        const val PERMISSION_FOR_CAMERA = 1111
    }
}
