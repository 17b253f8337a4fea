/*
 * Scans a code with either the camera (barcodes) or NFC (tag IDs) and hands it to the shared view
 * model through onCodeScanned. onViewCreated builds CameraUtils and NFCUtils, picks the scanner
 * view type, wires the buttons and then applies that view type. The view-state observer turns
 * barcode analysis on or off and sets which controls are visible. onResume asks for camera
 * permission (denial navigates back), reloads the selected document and restarts NFC, while
 * onPause stops NFC. lastState keeps the latest emitted state so the NFC callback can ignore tags
 * while scanning is paused.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import binding.FlashLayoutBinding as i7_2
import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding as DistributeScreensBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils

class MZScopecardsDistributeScannerScreen : BaseMZScopecardsDistributeScreen() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! calls are valid only
     * between those two callbacks.
     */
    var binding: DistributeScreensBinding? = null
    /**
     * Bound to the same root view as binding, so its flash buttons belong to this screen's layout
     * and share its lifetime.
     */
    var nfcScanBinding: i7_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DistributeScreensBinding.inflate(inflater, container, false)
        this.binding = binding
        nfcScanBinding = i7_2.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped here so the fragment holds no views after its view is
        // destroyed.
        binding = null
        nfcScanBinding = null
    }

    /**
     * Both helpers stay null until onViewCreated builds them, so every use goes through ?. calls.
     */
    var cameraUtils: CameraUtils? = null
    var nfcUtils: NFCUtils? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 1111 matches the request made in onResume. An empty grantResults array, as when the
        // request is cancelled, counts as a denial and leaves the screen.
        if (requestCode == 1111 &&
            (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
        ) {
            viewModel.navigator.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.CAMERA"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf("android.permission.CAMERA"), 1111)
        }
        // Re-read on every resume, so the barcode and NFC callbacks always pass the document
        // currently held in the arguments.
        arguments?.getSerializable("selected_item_key")?.let { selectedDocument = it as Document }
        viewModel.setLoading()
        // Only NFC is restarted here. The camera is started through applyScannerViewType.
        if (scannerViewType == ScannerViewType.NFC) {
            nfcUtils?.startNFCScanning()
        }
    }

    override fun onPause() {
        // NFC is stopped before super.onPause so no tag is handled while the fragment pauses.
        nfcUtils?.stopNFCScanning()
        super.onPause()
    }

    var selectedDocument: Document? = null
    lateinit var scannerViewType: ScannerViewType
    var lastState: MZScopecardsDistributeSharedData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every state emission and stores it in lastState before touching any views.
        observe(viewModel.viewState) { state ->
            this.lastState = state
            // Barcodes are analysed only while scanning is active in camera mode
            (if (!state.resume || scannerViewType != ScannerViewType.CAMERA) {
                cameraUtils?.clearBarcodeAnalyzer()
            } else {
                cameraUtils?.resumeBarcodeScanning()
            })
            binding!!.apply {
                scannerProgress.isVisible = state.isLoading
                // The resume button appears only when nothing is loading and scanning is paused.
                resumeScanBtn.isVisible = !state.isLoading && !state.resume
                cameraScanGroup.isVisible = state.resume && scannerViewType == ScannerViewType.CAMERA
                if (scannerViewType == ScannerViewType.CAMERA) {
                    // In camera mode, a CARD_MAILER_SCAN state shows bottomLayout and hides
                    // codeInput and okBtn. Any other scan type does the reverse. In NFC mode all
                    // three are hidden.
                    bottomLayout.isVisible = state.scanType == ScanType.CARD_MAILER_SCAN
                    codeInput.isVisible = state.scanType != ScanType.CARD_MAILER_SCAN
                    okBtn.isVisible = state.scanType != ScanType.CARD_MAILER_SCAN
                } else {
                    bottomLayout.isVisible = false
                    codeInput.isVisible = false
                    okBtn.isVisible = false
                }
                // The label shows only while scanning is paused and a label exists. For example,
                // resume=false with a non-null label makes it visible.
                scannedCode.isVisible = !state.resume && state.scannedCodeLabel != null
                when (state.scanType) {
                    ScanType.CARD_MAILER_SCAN -> {
                        troubleTitle.text = getString(R.string.no_card_mailer_barcode)
                        enterIdButton.text = getString(R.string.enter_4_last_digits_of_the_card)
                        scannedCode.text = state.scannedCodeLabel
                    }
                    else -> {
                        troubleTitle.text = ""
                        enterIdButton.text = ""
                        scannedCode.text = state.scannedCodeLabel
                    }
                }
            }
        }
        val context = requireContext()
        val lifecycleOwner = viewLifecycleOwner
        CameraUtils(
            context,
            lifecycleOwner,
            binding!!.viewFinder,
            null
        ).apply {
            // After one barcode is reported the analyzer is cleared, so only one code is sent per
            // scan. The observer turns analysis back on once a state with resume=true arrives.
            barcodeListener = { barcode ->
                viewModel.onCodeScanned(barcode.value, barcode.format, selectedDocument, true)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }.also { cameraUtils = it }

        nfcUtils = activity?.let {
            NFCUtils(it).apply {
                // Tags read while lastState is null or not resumed are dropped.
                onTagRead = { tagId ->
                    if (lastState?.resume == true) {
                        viewModel.onCodeScanned(
                            code = tagId,
                            document = selectedDocument,
                            fromScanner = true,
                            scannerViewType = ScannerViewType.NFC
                        )
                    }
                }
            }
        }
        // NFC mode is possible only when the device has NFC and the current scan type is in
        // nfcScanTypes. Even then, the configured default decides the mode, and it may still be
        // CAMERA.
        scannerViewType =
            if (nfcUtils?.isNfcAvailable() == true &&
                viewModel.currentState().scanType in ScanType.nfcScanTypes
            ) {
                configuration.configuration.nfcScanAvailable.defaultScannerViewType
            } else {
                ScannerViewType.CAMERA
            }

        binding!!.apply {
            // The += adds AllCaps to the filters already there instead of replacing them.
            codeInput.filters += InputFilter.AllCaps()
            codeInput.addTextChangedListener(ScannerTextWatcher(this@MZScopecardsDistributeScannerScreen))
            // Each listener gets this screen plus an integer index, and the same index value is
            // used by both listener classes.
            okBtn.setOnClickListener(ScannerClickListener(this@MZScopecardsDistributeScannerScreen, 0))
            nfcScanBinding!!.flashOnBtn.setOnClickListener(ScannerCameraListener(this@MZScopecardsDistributeScannerScreen, 0))
            nfcScanBinding!!.flashOffBtn.setOnClickListener(ScannerClickListener(this@MZScopecardsDistributeScannerScreen, 1))
            scannerCloseButton.setOnClickListener(ScannerCameraListener(this@MZScopecardsDistributeScannerScreen, 1))
            resumeScanBtn.setOnClickListener(ScannerClickListener(this@MZScopecardsDistributeScannerScreen, 2))
            cameraScanButton.setOnClickListener(ScannerCameraListener(this@MZScopecardsDistributeScannerScreen, 2))
            nfcScanButton.setOnClickListener(ScannerClickListener(this@MZScopecardsDistributeScannerScreen, 3))
            // The mode switch shows only when the configuration flag is on, the device has NFC and
            // the scan type allows NFC, the same conditions used to choose the view type.
            scanningMethodSwitchGroup.isVisible =
                configuration.configuration.nfcScanAvailable.distributeNfcScanAvailable &&
                nfcUtils?.isNfcAvailable() == true &&
                        viewModel.currentState().scanType in ScanType.nfcScanTypes
        }
        // Called last, so cameraUtils, nfcUtils and the bindings exist before the mode is applied.
        applyScannerViewType(scannerViewType)
    }

    /**
     * Camera mode starts the camera, highlights the camera button, hides the NFC layout and stops
     * NFC. The other mode stops the camera, starts NFC and highlights the NFC button. Both modes
     * call setLoading.
     */
    fun applyScannerViewType(scannerViewType: ScannerViewType) {
        if (scannerViewType == ScannerViewType.CAMERA) {
            cameraUtils?.onCameraReady()
            binding!!.apply {
                cameraScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
                cameraScanButton.setTextColor(resources.getColor(R.color.white))
                nfcScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
                nfcScanButton.setTextColor(resources.getColor(R.color.colorAccent))
                cameraScanGroup.isVisible = true
                viewFinder.isVisible = true
                nfcScanLayout.root.isVisible = false
            }
            viewModel.setLoading()
            nfcUtils?.stopNFCScanning()
        } else {
            // The camera stop and NFC start are deferred until the lifecycle is at least CREATED.
            lifecycleScope.launchWhenCreated {
                cameraUtils?.stopCamera()
                nfcUtils?.startNFCScanning()
            }
            binding!!.apply {
                cameraScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
                cameraScanButton.setTextColor(resources.getColor(R.color.colorAccent))
                nfcScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
                nfcScanButton.setTextColor(resources.getColor(R.color.white))
                cameraScanGroup.isVisible = false
                viewFinder.isVisible = false
                nfcScanLayout.root.isVisible = true
            }
            // Matches the camera branch, so switching in either direction first puts the view
            // model in its loading state.
            viewModel.setLoading()
        }
    }

    companion object {
        const val INITIAL_MODE = 0
    }
}
