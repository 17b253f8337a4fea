/*
 * Runs the distribution scan screen, which takes codes from either the camera barcode scanner or
 * NFC tag reads and passes each one to the shared view model's processCode. The scan mode is
 * chosen once in onViewCreated. It depends on whether NFC is available, the current scan type and
 * the configuration. The mode buttons can later redraw the screen for the other mode. Each
 * screenData emission from the shared view model controls whether barcode analysis runs and which
 * progress, resume and input views are shown. The lifecycle callbacks restart and stop NFC reading
 * and request the camera permission.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import binding.FlashLayoutBinding

import kotlinx.coroutines.launch

import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils

class DistributeScannerScreen : BaseDistributeScreen() {
    /**
     * Read again from the "selected_item_key" argument on every resume and passed to every
     * processCode call. It stays null when no such argument exists, and a missing argument never
     * clears an earlier value.
     */
    var selectedDocument: Document? = null
    var cameraUtils: CameraUtils? = null
    private var nfcUtils: NFCUtils? = null
    lateinit var scannerViewType: ScannerViewType
    /**
     * Holds the latest screenData emission. It is null until the first one arrives, so the NFC
     * callback drops any tag read before then.
     */
    var screenState: DistributeSharedData? = null

    var binding: DistributeScannerScreenBinding? = null
    private var flashLayoutBinding: FlashLayoutBinding? = null
    /**
     * Only ever set to true here, so after one denial onResume stops requesting the permission for
     * the life of this instance.
     */
    private var cameraPermissionDenied = false

    companion object {
        /**
         * Sent in place of a barcode format when a code comes from an NFC tag.
         */
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DistributeScannerScreenBinding.inflate(inflater, container, false)
        // Binds to the same root, so the flash views must be part of the scanner layout.
        flashLayoutBinding = FlashLayoutBinding.bind(binding!!.root)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding!! use throws, so no callback may touch the views once the view
        // is destroyed.
        flashLayoutBinding = null
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // 1111 is the camera permission request code
        if (requestCode == 1111 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            cameraPermissionDenied = true
            distributeSharedVm.cameraPermissionDenied.call()
        }
    }

    override fun onResume() {
        super.onResume()

        // Camera permission is asked for on resume until it is granted or denied.
        if (!cameraPermissionDenied && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }

        val data = arguments
        if (data != null) {
            val selectedDocumentData = data.getSerializable("selected_item_key")
            if (selectedDocumentData != null) {
                // The cast throws if the argument holds some other Serializable type.
                selectedDocument = selectedDocumentData as Document
            }
        }

        // Scanning state is reset on every return to the screen. NFC is restarted because it is
        // stopped on pause.
        distributeSharedVm.resetScanningState()

        // scannerViewType is assigned in onViewCreated, which runs before onResume, so this
        // lateinit read is initialised.
        if (scannerViewType == ScannerViewType.NFC) {
            nfcUtils?.startNFCScanning()
        }
    }

    override fun onPause() {
        super.onPause()
        if (scannerViewType == ScannerViewType.NFC) {
            nfcUtils?.stopNFCScanning()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: with resume false and isLoading true, the analyzer is cleared, the progress bar
        // shows and the resume button stays hidden. Once isLoading turns false, the resume button
        // appears.
        observe(distributeSharedVm.screenData) { screenState ->
            this.screenState = screenState

            if (screenState.resume && scannerViewType == ScannerViewType.CAMERA) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }

            binding!!.scannerProgress.visibility =
                if (screenState.isLoading) View.VISIBLE else View.GONE

            binding!!.resumeScanBtn.visibility =
                if (!screenState.resume && !screenState.isLoading) View.VISIBLE else View.GONE

            // This is recomputed on every emission, so it overrides the flash visibility that
            // showBarcodeScanner set.
            flashLayoutBinding!!.flashGroup.visibility =
                if (screenState.resume && scannerViewType == ScannerViewType.CAMERA) View.VISIBLE else View.GONE

            val scanType = screenState.scanType
            // In camera mode, CARD_MAILER_SCAN shows bottomLayout and hides the code input and OK
            // button, and every other scan type does the reverse. In NFC mode all three are
            // hidden.
            val showInputField = (scannerViewType == ScannerViewType.CAMERA) && (scanType == ScanType.CARD_MAILER_SCAN)
            binding!!.bottomLayout.visibility = if (scannerViewType == ScannerViewType.CAMERA && showInputField) View.VISIBLE else View.GONE
            binding!!.codeInput.visibility = if (scannerViewType == ScannerViewType.CAMERA && !showInputField) View.VISIBLE else View.GONE
            binding!!.okBtn.visibility = if (scannerViewType == ScannerViewType.CAMERA && !showInputField) View.VISIBLE else View.GONE

            binding!!.scannedCode.visibility =
                if (screenState.resume || screenState.scannedCodeLabel == null) View.GONE else View.VISIBLE

            when (scanType) {
                ScanType.CARD_MAILER_SCAN -> {
                    binding!!.troubleTitle.text = getString(R.string.no_card_mailer_barcode)
                    binding!!.enterIdButton.text =
                        getString(R.string.enter_4_last_digits_of_the_card)
                    binding!!.scannedCode.text = screenState.scannedCodeLabel
                }
                else -> {
                    binding!!.troubleTitle.text = ""
                    binding!!.enterIdButton.text = ""
                    binding!!.scannedCode.text = screenState.scannedCodeLabel
                }
            }
        }

        // The viewfinder is bound to the view lifecycle. The configured extra validation pattern
        // is handed to CameraUtils along with it.
        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding!!.viewFinder,
            configuration.configuration.identifyPICollector.beneficiaryIdentification.additionalBarcodeValidationRegexp
        )
        // The analyzer is cleared after each barcode, so one scan gives one processCode call
        // until a state with resume set starts scanning again.
        cameraUtils!!.barcodeListener = { barcode ->
            distributeSharedVm.processCode(barcode.value, barcode.format, this.selectedDocument, true)
            cameraUtils?.clearBarcodeAnalyzer()
        }

        // This is null when the fragment has no activity. In that case every nfcUtils call is
        // skipped and the mode falls back to CAMERA.
        nfcUtils = activity?.let {
            NFCUtils(it).apply {
                onTagRead = { tagId ->
                    if (this@DistributeScannerScreen.screenState?.resume == true) {
                        distributeSharedVm.processCode(
                            tagId,
                            DEFAULT_POSITION,
                            selectedDocument,
                            true,
                            ScannerViewType.NFC
                        )
                    }
                }
            }
        }

        // Example: if NFC is available and the current scan type is one of scanMethodToggleTypes,
        // the configured default view type is used. If NFC is missing or the type is not one of
        // them, the mode is CAMERA. This is decided only once per view.
        scannerViewType = if (nfcUtils?.isNfcAvailable() == true) {
            if (ScanType.scanMethodToggleTypes.contains(distributeSharedVm.currentScreenData().scanType)) {
                (configuration.configuration.nfcScanAvailable.defaultScannerViewType)
            } else {
                ScannerViewType.CAMERA
            }
        } else {
            ScannerViewType.CAMERA
        }

        // Using += appends to the filters from the layout instead of replacing them.
        binding!!.codeInput.filters += InputFilter.AllCaps()
        binding!!.codeInput.addTextChangedListener(SubmitButtonWatcher(this))

        binding!!.okBtn.setOnClickListener(DistributeScannerClickListener(this, 0))

        flashLayoutBinding!!.flashOnBtn.setOnClickListener(
            ScannerModeClickListener(
                this,
                0
            )
        )
        flashLayoutBinding!!.flashOffBtn.setOnClickListener(
            DistributeScannerClickListener(
                this,
                1
            )
        )

        binding!!.scannerCloseButton.setOnClickListener(
            ScannerModeClickListener(
                this,
                1
            )
        )
        binding!!.resumeScanBtn.setOnClickListener(
            DistributeScannerClickListener(
                this,
                2
            )
        )

        binding!!.enterIdButton.setOnClickListener(
            ScannerModeClickListener(
                this,
                2
            )
        )

        binding!!.cameraScanButton.setOnClickListener(
            DistributeScannerClickListener(
                this,
                3
            )
        )
        binding!!.nfcScanButton.setOnClickListener(
            ScannerModeClickListener(
                this,
                3
            )
        )

        // The mode switch needs three conditions: the configuration flag, available NFC and a
        // toggle scan type. The initial mode choice above does not check the configuration flag.
        binding!!.scanningMethodSwitchGroup.visibility =
            if (configuration.configuration.nfcScanAvailable.distributeNfcScanAvailable && (nfcUtils?.isNfcAvailable() == true) && (ScanType.scanMethodToggleTypes.contains(
                    distributeSharedVm.currentScreenData().scanType
                ))
            ) View.VISIBLE else View.GONE

        // The first render uses the mode chosen above, which also resets the scanning state a
        // second time before onResume does so again.
        showBarcodeScanner(scannerViewType)
    }

    /** The scanner mode buttons switch the view to the type they set. */
    fun applyScannerViewType(scannerViewType: ScannerViewType) = showBarcodeScanner(scannerViewType)

    fun showBarcodeScanner(scannerViewType: ScannerViewType) {
        if (scannerViewType == ScannerViewType.CAMERA) {
            cameraUtils?.onCameraReady()
            binding!!.cameraScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding!!.cameraScanButton.setTextColor(resources.getColor(R.color.white))
            binding!!.nfcScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.nfcScanButton.setTextColor(resources.getColor(R.color.colorAccent))

            binding!!.cameraScanGroup.visibility = View.VISIBLE
            flashLayoutBinding!!.flashGroup.visibility = View.VISIBLE
            binding!!.viewFinder.visibility = View.VISIBLE
            binding!!.nfcScanLayout.root.visibility = View.GONE

            // Scanning state is reset and NFC stopped, so only the camera feeds processCode.
            distributeSharedVm.resetScanningState()

            nfcUtils?.stopNFCScanning()
        } else {
            // Stopping the camera and starting NFC run in order inside one coroutine, so NFC
            // reading starts only after stopCamera returns.
            lifecycleScope.launch {
                cameraUtils?.stopCamera()
                nfcUtils?.startNFCScanning()
            }

            binding!!.cameraScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.cameraScanButton.setTextColor(resources.getColor(R.color.colorAccent))
            binding!!.nfcScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding!!.nfcScanButton.setTextColor(resources.getColor(R.color.white))

            binding!!.cameraScanGroup.visibility = View.GONE
            flashLayoutBinding!!.flashGroup.visibility = View.GONE
            binding!!.viewFinder.visibility = View.GONE
            binding!!.nfcScanLayout.root.visibility = View.VISIBLE

            // The reset runs outside the coroutine, so it does not wait for the camera to stop.
            distributeSharedVm.resetScanningState()
        }
    }

}
