/*
 * Runs a distribution scanner that reads a code from a camera barcode, an NFC tag or typed input
 * and passes it to viewModel.processCode along with the selected document. onViewCreated
 * subscribes to the shared state, builds CameraUtils and NFCUtils, picks the initial scanner view
 * type and wires the buttons. onResume asks for camera permission, reloads the selected document
 * and restarts NFC, and onPause stops NFC. Each shared-state update decides which views are shown,
 * and its resume flag gates both barcode analysis and NFC tag handling.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import binding.FlashLayoutBinding as i7_2
import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding as DistributeScreensBinding
import distribution.SYScopecardsTeldaTixSharedData as TeldaTixSharedData
import androidx.lifecycle.lifecycleScope
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils

class SYScopecardsDistributionScannerScreen : BaseSYScopecardsDistributionScreen() {

    /**
     * Both helpers stay null until onViewCreated builds them, and every call goes through ?. so an
     * earlier call does nothing.
     */
    private var cameraUtils: CameraUtils? = null
    private var nfcUtils: NFCUtils? = null
    private var selectedDocument: Document? = null
    /**
     * The latest state pushed by the observer. The NFC callback checks its resume flag, so a tag
     * read before the first update is ignored because null?.resume == true is false.
     */
    private var currentState: TeldaTixSharedData? = null
    /**
     * Assigned in onViewCreated after the helpers exist. onResume and the state observer read it
     * to tell camera mode from NFC mode.
     */
    private lateinit var scannerViewType: ScannerViewType

    var binding: DistributeScreensBinding? = null
    /**
     * Bound from the same root as binding, which gives access to the flash on and off buttons.
     */
    private var contentBinding: i7_2? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootBinding = DistributeScreensBinding.inflate(inflater, container, false)
        binding = rootBinding
        contentBinding = i7_2.bind(rootBinding.root)

        return rootBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped here, so the !! accesses elsewhere are valid only while the
        // view exists.
        binding = null
        contentBinding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {

        // 1111 matches the request code used in onResume. An empty grantResults array, as on a
        // cancelled request, is treated like a denial and navigates back.
        if (requestCode == 1111) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                viewModel.navigator.navigateBack()
            }
        }
    }

    override fun onPause() {
        nfcUtils?.stopNFCScanning()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume while the permission is missing, and the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {

            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                1111)
        }

        // If the key is absent, the document from an earlier resume is kept.
        arguments?.getSerializable("selected_item_key")?.let {
            selectedDocument = it as Document
        }

        viewModel.showLoading()

        // NFC scanning restarts only in NFC mode, pairing with the stop in onPause.
        if (scannerViewType == ScannerViewType.NFC) {
            nfcUtils?.startNFCScanning()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.sharedState) {
            currentState = it

            val isScan = it.resume
            // Barcode analysis resumes only while resume is true in camera mode. Otherwise the
            // analyzer is cleared, so no barcode is handled.
            if (isScan && scannerViewType == ScannerViewType.CAMERA) {
                cameraUtils?.resumeBarcodeScanning()
            }
            else {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            val isLoading = it.isLoading

            binding!!.scannerProgress.isVisible = isLoading
            // For example, resume=false and isLoading=false shows the resume button.
            // isLoading=true hides it and shows the progress bar instead.
            binding!!.resumeScanBtn.isVisible = !isScan && !isLoading
            binding!!.cameraScanGroup.isVisible = isScan && scannerViewType == ScannerViewType.CAMERA
            val scanType = it.scanType
            // In camera mode a card-mailer scan shows the bottom layout and hides manual entry,
            // and every other scan type does the reverse. NFC mode hides all three.
            if (scannerViewType == ScannerViewType.CAMERA) {
                val isCardMailerScan = scanType == ScanType.CARD_MAILER_SCAN
                binding!!.bottomLayout.isVisible = isCardMailerScan
                binding!!.codeInput.isVisible = !isCardMailerScan
                binding!!.okBtn.isVisible = !isCardMailerScan
            } else {
                binding!!.bottomLayout.isVisible = false
                binding!!.codeInput.isVisible = false
                binding!!.okBtn.isVisible = false
            }

            val scannedCodeLabel = it.scannedCodeLabel
            // The scanned label is shown only while scanning is paused and a label exists.
            binding!!.scannedCode.isVisible = !isScan && scannedCodeLabel != null

            when (scanType) {
                ScanType.CARD_MAILER_SCAN -> {
                    binding!!.troubleTitle.text =
                        getString(R.string.no_card_mailer_barcode)
                    binding!!.enterIdButton.text =
                        getString(R.string.enter_4_last_digits_of_the_card)
                    binding!!.scannedCode.text = scannedCodeLabel
                    // The early return skips the reset below, so only CARD_MAILER_SCAN keeps its
                    // trouble texts. Every other scan type blanks them.
                    return@observe
                }
                else -> Unit
            }
            binding!!.troubleTitle.text =
                ""
            binding!!.enterIdButton.text =
                ""

            binding!!.scannedCode.text = scannedCodeLabel
        }
        
        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding!!.viewFinder,
            configuration.currentConfig().codeScanning.barcode.regex
        ).apply {
            // A detected barcode is sent with isScanned=true and the analyzer is cleared right
            // away. No further barcode is handled until a state update with resume=true restarts
            // analysis.
            barcodeListener = { barcode ->
                viewModel.processCode(barcode.value, barcode.format, selectedDocument, true)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }

        // With no activity, nfcUtils stays null and the view type below falls back to CAMERA.
        nfcUtils = activity?.let {
            NFCUtils(it).apply {
                onTagRead = { tagId ->
                    if (currentState?.resume == true) {
                        viewModel.processCode(
                            tagId,
                            document = selectedDocument,
                            isScanned = true,
                            scannerViewType = ScannerViewType.NFC)
                    }
                }
            }
        }

        // CAMERA is forced when NFC is missing or the current scanType is not in nfcScanTypes.
        // Otherwise the configured default applies. For example, NFC available plus an NFC-capable
        // scan type gives the configuration's defaultScannerViewType.
        scannerViewType = if (nfcUtils?.isNfcAvailable() != true || (
                    viewModel.currentSharedData() as TeldaTixSharedData).scanType !in ScanType.nfcScanTypes
            ) {
            ScannerViewType.CAMERA
        } else {
            configuration.currentConfig().scanner.defaultScannerViewType
        }

        // Codes are always typed in upper case
        binding!!.codeInput.filters = binding!!.codeInput.filters + InputFilter.AllCaps()

        binding!!.codeInput.addTextChangedListener(
            ScannerInputWatcher(this)
        )

        // Typed codes are sent with format 0, isScanned=false and the CAMERA view type.
        binding!!.okBtn.setOnClickListener {
            viewModel.processCode(
                binding!!.codeInput.editableText.toString(),
                0,
                selectedDocument,
                false,
                ScannerViewType.CAMERA)
        }

        contentBinding!!.flashOnBtn.setOnClickListener {
            cameraUtils?.enableTorch(true)
        }

        contentBinding!!.flashOffBtn.setOnClickListener {
            cameraUtils?.enableTorch(false)
        }

        binding!!.scannerCloseButton.setOnClickListener {
            viewModel.navigator.navigateUp()
        }

        binding!!.resumeScanBtn.setOnClickListener {
            viewModel.showLoading()
        }

        binding!!
            .cameraScanButton.setOnClickListener {
                selectScannerViewType(ScannerViewType.CAMERA)
            }

        binding!!.nfcScanButton.setOnClickListener {
            selectScannerViewType(ScannerViewType.NFC)
        }

        // The switch uses the same NFC checks as the view-type choice above and also needs
        // showScannerSwitch, so it never appears when CAMERA was forced.
        binding!!.scanningMethodSwitchGroup.isVisible =
            configuration.currentConfig().scanner.showScannerSwitch && nfcUtils?.isNfcAvailable() == true &&
                    (viewModel
                        .currentSharedData() as
                            TeldaTixSharedData).scanType in ScanType.nfcScanTypes

        // Applies the chosen mode so the buttons, views and scanners match it from the start.
        selectScannerViewType(scannerViewType)
    }

    private fun selectScannerViewType(viewType: ScannerViewType) {

        // Camera mode highlights the camera button, shows the viewfinder, hides the NFC layout and
        // stops NFC scanning.
        if (viewType == ScannerViewType.CAMERA) {
            cameraUtils?.onCameraReady()

            binding!!.cameraScanButton.setBackgroundColor(
                resources.getColor(R.color.colorAccent)
            )
            binding!!.cameraScanButton.setTextColor(
                resources.getColor(R.color.white)
            )
            binding!!.nfcScanButton.setBackgroundColor(
                resources.getColor(R.color.transparent)
            )
            binding!!.nfcScanButton.setTextColor(
                resources.getColor(R.color.colorAccent)
            )

            binding!!.cameraScanGroup.isVisible = true
            binding!!.viewFinder.isVisible = true

            binding!!.nfcScanLayout.root.isVisible = false
            viewModel.showLoading()

            nfcUtils?.stopNFCScanning()
        } else {
            // Stopping the camera and starting NFC run in a coroutine on lifecycleScope once the
            // lifecycle is at least CREATED, while the view changes below take effect right away.
            lifecycleScope.launchWhenCreated {
                cameraUtils?.stopCamera()
                nfcUtils?.startNFCScanning()
            }

            binding!!.cameraScanButton.setBackgroundColor(
                resources.getColor(R.color.transparent)
            )
            binding!!.cameraScanButton.setTextColor(
                resources.getColor(R.color.colorAccent)
            )
            binding!!.nfcScanButton.setBackgroundColor(
                resources.getColor(R.color.colorAccent)
            )
            binding!!.nfcScanButton.setTextColor(
                resources.getColor(R.color.white)
            )

            binding!!.cameraScanGroup.isVisible = false
            binding!!.viewFinder.isVisible = false

            binding!!.nfcScanLayout.root.isVisible = true
            viewModel.showLoading()
        }
    }

    companion object {

        private const val INITIAL_INDEX = 0
    }
}
