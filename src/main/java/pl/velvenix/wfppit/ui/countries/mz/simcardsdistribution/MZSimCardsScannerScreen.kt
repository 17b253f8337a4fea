/*
 * Scans barcodes with the camera, or takes typed codes, and hands them to the shared view model
 * for processing. onCreateView inflates the layout and binds the flash controls onto the same
 * root, and onViewCreated then wires CameraUtils, the input handlers and an observer of
 * viewModel.state. That observer switches between live scanning and a result view. Each detected
 * barcode goes to processCode together with selectedDocument, and the analyzer is then cleared, so
 * scanning stays paused until the state's resume flag or the resume button restarts it. onResume
 * requests the camera permission under code 1111, and onRequestPermissionsResult leaves the screen
 * when that request is denied.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import binding.FlashLayoutBinding as i7_2
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding as DistributeScreensBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.camera.CameraUtils

class MZSimCardsScannerScreen : BaseMZSimCardsDistributionScreen() {

    val scannerViewType = ScannerViewType.CAMERA

    private var _binding: DistributeScreensBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    internal val binding get() = _binding!!
    private var _flashLayoutBinding: i7_2? = null
    private val flashLayoutBinding get() = _flashLayoutBinding!!
    internal var cameraUtils: CameraUtils? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DistributeScreensBinding.inflate(inflater, container, false)
        // The flash controls are looked up inside the same root view, so they share its lifetime
        // and are released together with binding.
        _flashLayoutBinding = i7_2.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped so the fragment does not keep the destroyed view hierarchy
        // alive.
        _flashLayoutBinding = null
        _binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 1111 is the request code of the camera permission request
        if (requestCode == 1111 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED))
            // An empty grantResults array, as from an interrupted request, is treated the same as
            // a denial.
            viewModel.navigator.navigateBack()
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, not just once, so a permission revoked while the screen was
        // paused is asked for again.
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(arrayOf(CAMERA), 1111)

        arguments?.let {
            // A missing key leaves the previous selection untouched; a present value is assumed to
            // be a Document and the cast throws otherwise.
            val selectedDoc = it.getSerializable("selected_item_key")
            if (selectedDoc != null)
                this.selectedDocument = selectedDoc as Document
        }

        viewModel.clearSelection()
    }

    /**
     * Passed along with every camera scan; codes typed and confirmed with okBtn send null instead.
     */
    var selectedDocument: Document? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: with resume=false, isLoading=false and a scannedCodeLabel, the analyzer is
        // cleared, the flash group and progress are hidden, and the resume button and scanned code
        // are shown.
        observe(viewModel.state) {
            val isCamera = scannerViewType == ScannerViewType.CAMERA
            if (it.resume && isCamera) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            binding.scannerProgress.isVisible = it.isLoading
            binding.resumeScanBtn.isVisible = !it.resume && !it.isLoading
            flashLayoutBinding.flashGroup.isVisible =
                if (scannerViewType == ScannerViewType.CAMERA) it.resume else false
            binding.scannedCode.isVisible = !it.resume && it.scannedCodeLabel != null
            binding.scannedCode.text = it.scannedCodeLabel
        }

        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding.viewFinder,
            null
        ).apply {
            // Clearing the analyzer after each hit pauses analysis until resumeBarcodeScanning is
            // called from the observer or the resume button.
            barcodeListener = {
                viewModel.processCode(
                    it.value,
                    it.format,
                    selectedDocument,
                    isScanned = true
                )
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }

        // Appending keeps the existing filters, and AllCaps upper-cases the text before
        // ScannerInputWatcher sees the change.
        binding.codeInput.filters = binding.codeInput.filters + InputFilter.AllCaps()
        binding.codeInput.addTextChangedListener(ScannerInputWatcher(this))

        binding.okBtn.setOnClickListener {
            // Typed codes carry no format and no document, and are flagged as not scanned.
            viewModel.processCode(binding.codeInput.text.toString(), document = null, isScanned = false)
        }

        flashLayoutBinding.flashOnBtn.setOnClickListener {
            cameraUtils?.enableTorch(true)
        }

        flashLayoutBinding.flashOffBtn.setOnClickListener {
            cameraUtils?.enableTorch(false)
            if (scannerViewType != ScannerViewType.CAMERA) {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            viewModel.resumeBarcodeScanning(scannerViewType)
        }

        binding.scannerCloseButton.setOnClickListener {
            viewModel.navigator.navigateUp()
        }

        binding.resumeScanBtn.setOnClickListener {
            // The camera is restarted directly and the view model is told as well, so the state
            // flips to resume and the observer hides the result views.
            cameraUtils?.resumeBarcodeScanning()
            viewModel.resumeBarcodeScanning(scannerViewType)
        }

        // Only camera scanning is offered here, so the camera/NFC switch is hidden.
        binding.scanningMethodSwitchGroup.isGone = true

        val isCamera = scannerViewType == ScannerViewType.CAMERA
        if (isCamera) {
            // Sets up camera mode: highlights the camera button, shows the viewfinder and flash
            // controls, and hides the NFC layout.
            cameraUtils?.onCameraReady()
            binding.cameraScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding.cameraScanButton.setTextColor(resources.getColor(R.color.white))
            binding.nfcScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.nfcScanButton.setTextColor(resources.getColor(R.color.colorAccent))
            binding.cameraScanGroup.isVisible = true
            flashLayoutBinding.flashGroup.isVisible = true
            binding.viewFinder.isVisible = true
            binding.nfcScanLayout.root.isVisible = false
            viewModel.clearSelection()
        }
    }

}
