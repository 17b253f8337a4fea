/*
 * Hosts a camera barcode scanner that also accepts a typed code, and sends either one to
 * viewModel.processCode. The camera permission is checked on every resume, and a denial navigates
 * back. CameraUtils is built in onViewCreated against the view's lifecycle. Its barcode callback
 * passes the decoded value and stops analysis, and the state observer switches analysis back on
 * only while the state reports scanning in camera mode. The observer also drives the progress,
 * resume button, flash controls and scanned-code views.
 */
package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution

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
import androidx.core.widget.doAfterTextChanged
import binding.FlashLayoutBinding as i7_2
import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding as DistributeScreensBinding
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.camera.CameraUtils

class NSDistributionScannerScreen : BaseNSCardsDistributionFragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Read from the arguments on each resume and passed to processCode only for camera barcodes,
     * not for typed codes.
     */
    var selectedDocument: Document? = null
    /**
     * Assigned CAMERA only at the end of onViewCreated; as a lateinit it must be set before any
     * read.
     */
    lateinit var scannerViewType: ScannerViewType
    var binding: DistributeScreensBinding? = null
    /**
     * Bound to the same root as binding, so the flash views come from the inflated scanner layout.
     */
    var flashBinding: i7_2? = null
    var cameraUtils: CameraUtils? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DistributeScreensBinding.inflate(inflater, container, false)
        flashBinding = i7_2.bind(binding!!.root)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        flashBinding = null
        // Released with the view because it was created with viewLifecycleOwner and viewFinder.
        cameraUtils = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 1111 is the camera permission request code used in onResume
        if (requestCode == 1111 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // An empty grantResults, as after an interrupted request, is handled the same way as a
            // denial.
            viewModel.navigator.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on each resume, so a permission granted elsewhere is picked up on return; the
        // request is made only while it is missing.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }

        arguments?.getSerializable("selected_item_key")?.let {
            // The stored argument must be a Document, or this cast throws.
            selectedDocument = it as Document
        }

        viewModel.startLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observer who is observing the viewModel.state that is changing the UI when state changes.
        observe(viewModel.state) {
            // The analyzer runs only while scanning in camera mode; otherwise it is cleared so no
            // further barcode callbacks arrive.
            if (it.isScanning && scannerViewType == ScannerViewType.CAMERA) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }

            binding!!.scannerProgress.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            // The resume button appears only when the screen is idle, meaning it is neither
            // scanning nor loading.
            binding!!.resumeScanBtn.visibility = if (!it.isScanning && !it.isLoading) View.VISIBLE else View.GONE
            flashBinding!!.flashGroup.visibility = if (it.isScanning && scannerViewType == ScannerViewType.CAMERA) View.VISIBLE else View.GONE
            binding!!.bottomLayout.visibility = View.GONE
            binding!!.codeInput.visibility = View.VISIBLE
            binding!!.okBtn.visibility = View.VISIBLE
            // The last code is shown only after scanning stopped and a code exists.
            binding!!.scannedCode.visibility = if (!it.isScanning && it.code != null) View.VISIBLE else View.GONE

            binding!!.troubleTitle.text = ""
            binding!!.enterIdButton.text = ""
            binding!!.scannedCode.text = it.code
        }

        cameraUtils = CameraUtils(requireContext(), viewLifecycleOwner, binding!!.viewFinder, configuration.current().scanner.camera.mode).apply {
            // Each barcode sends its value, format and the selected document, then clears the
            // analyzer, so only one barcode is handled per pass until the state resumes scanning.
            barcodeListener = { barcode ->
                viewModel.processCode(barcode.value, true, scannerViewType, barcode.format, selectedDocument)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }
        binding!!.codeInput.apply {
            val currentFilters = filters
            val allCapsFilter = InputFilter.AllCaps()
            // Appends AllCaps to the filters already set instead of replacing them, so typed input
            // is upper-cased and earlier filters still apply.
            filters = currentFilters + allCapsFilter

            doAfterTextChanged {
                // OK stays disabled for empty or whitespace-only text; the safe call tolerates a
                // callback after the binding was cleared.
                binding?.okBtn?.isEnabled = !it.isNullOrBlank()
            }
        }

        binding!!.apply {
            // Typed codes go through without a barcode format or selectedDocument.
            okBtn.setOnClickListener { viewModel.processCode(codeInput.text.toString(), true, scannerViewType) }
            flashBinding!!.flashOnBtn.setOnClickListener { cameraUtils?.setTorch(true) }
            flashBinding!!.flashOffBtn.setOnClickListener { cameraUtils?.setTorch(false) }
            scannerCloseButton.setOnClickListener { viewModel.navigator.navigateBack() }
            resumeScanBtn.setOnClickListener {
                // Resuming uses the same startLoading call as onResume.
                viewModel.startLoading()
            }
        }

        binding!!.scanningMethodSwitchGroup.visibility = View.GONE

        // Called only after the barcode listener has been attached.
        cameraUtils?.onCameraReady()

        // Only the camera path is shown: the NFC layout is hidden and the method switch was hidden
        // just above.
        binding!!.apply {
            cameraScanGroup.visibility = View.VISIBLE
            flashBinding!!.flashGroup.visibility = View.VISIBLE
            viewFinder.visibility = View.VISIBLE
            nfcScanLayout.root.visibility = View.GONE
        }

        viewModel.startLoading()

        scannerViewType = ScannerViewType.CAMERA
    }

}
