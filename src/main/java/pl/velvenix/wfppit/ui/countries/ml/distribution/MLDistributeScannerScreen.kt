/*
 * Runs a scanning screen that reads codes from the camera or from NFC tags and passes each one to
 * the shared distribution view model through processCode. onCreateView inflates the bindings.
 * onViewCreated observes the shared state, creates the camera and NFC helpers, wires the click
 * listeners and picks the starting scanner view type, which applyScannerViewType then shows. Each
 * shared state decides whether barcode analysis runs and which controls are visible. onResume
 * reloads the selected document and restarts NFC in NFC mode, and onPause stops NFC.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLFlashBinding as i7_2
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGScannerBinding as DistributeScreensBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils

class MLDistributeScannerScreen : BaseMLDistributeScreen() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access below relies on
     * being called in that window.
     */
    var binding: DistributeScreensBinding? = null
    /**
     * Bound onto the root of binding, so it is created after binding and cleared together with it.
     */
    private var flashLayoutBinding: i7_2? = null
    /**
     * Created in onViewCreated after the observer is registered; all uses are null-safe, so calls
     * made before it exists are skipped.
     */
    var cameraUtils: CameraUtils? = null
    private var nfcUtils: NFCUtils? = null
    /**
     * Filled in onResume from the selected_item_key argument and sent with every code to
     * processCode; stays null when that argument is absent.
     */
    var document: Document? = null

    /**
     * Assigned in onViewCreated after the observer is registered; read by the observer,
     * applyScannerViewType callers and onResume.
     */
    lateinit var scannerViewType: ScannerViewType

    /**
     * Latest shared state; the NFC callback checks its resume flag so that tags read while
     * scanning is paused are ignored.
     */
    private var viewState: MLDistributeSharedData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScreensBinding.inflateScanner(inflater, container)
        flashLayoutBinding = i7_2.a(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped so the fragment holds no views after its view is destroyed.
        flashLayoutBinding = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-renders the whole screen from each shared state instead of applying partial changes.
        distributeSharedVm.sharedData.observe {

                viewState = it

                val isCamera = scannerViewType == ScannerViewType.CAMERA
                val resume = it.resume

                // For example, resume=true in CAMERA mode resumes analysis, while resume=true in
                // NFC mode or resume=false in either mode clears the analyzer.
                if (resume && isCamera) {
                    cameraUtils?.resumeBarcodeScanning()
                } else {
                    cameraUtils?.clearBarcodeAnalyzer()
                }
                val isLoading = it.isLoading
                binding!!.scannerProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
                // The resume button shows only when scanning is paused and nothing is loading, for
                // example resume=false and isLoading=false.
                binding!!.resumeScanBtn.visibility = if (!resume && !isLoading) View.VISIBLE else View.GONE
                (flashLayoutBinding!!.u as Group).visibility = if (resume && isCamera) View.VISIBLE else View.GONE
                val scanType = it.scanType
                // In camera mode a card-mailer scan shows the bottom layout and hides manual
                // entry, and every other scan type shows the code input and OK button instead; NFC
                // mode hides all three.
                if (isCamera) {
                    val cardMailerScan = scanType == ScanType.CARD_MAILER_SCAN
                    binding!!.bottomLayout.visibility = if (cardMailerScan) View.VISIBLE else View.GONE
                    binding!!.codeInput.visibility = if (cardMailerScan) View.GONE else View.VISIBLE
                    binding!!.okBtn.visibility = if (cardMailerScan) View.GONE else View.VISIBLE
                } else {
                    binding!!.bottomLayout.visibility = View.GONE
                    binding!!.codeInput.visibility = View.GONE
                    binding!!.okBtn.visibility = View.GONE
                }
                val label = it.scannedCodeLabel
                // The label shows only while scanning is paused and a label exists; its text is
                // set in both branches below.
                binding!!.scannedCode.visibility = if (!resume && label != null) View.VISIBLE else View.GONE
                // The trouble texts are filled only for card-mailer scans and blanked for every
                // other scan type.
                if (scanType == ScanType.CARD_MAILER_SCAN) {
                    binding!!.troubleTitle.text = getString(R.string.no_card_mailer_barcode)
                    binding!!.enterIdButton.text = getString(R.string.enter_4_last_digits_of_the_card)
                    binding!!.scannedCode.text = label
                } else {
                    binding!!.troubleTitle.text = ""
                    binding!!.enterIdButton.text = ""
                    binding!!.scannedCode.text = label
                }
            }

        val viewFinder = binding!!.viewFinder as PreviewView
        val barcodeRegex = configuration.settings.scanning.barcode.barcodeRegex
        // Each decoded barcode is forwarded with its scan time and the current document, then the
        // analyzer is cleared so that only one code is handled until a later state with
        // resume=true turns analysis back on.
        cameraUtils = CameraUtils(requireContext(), viewLifecycleOwner, viewFinder, barcodeRegex).apply {
            barcodeListener = {
                this@MLDistributeScannerScreen.distributeSharedVm
                    .processCode(
                        code = it.code,
                        scannedAt = it.scannedAt,
                        document = document,
                        scanTypeRequired = true,
                    )
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }

        // Null when the fragment has no activity; every NFC call below is null-safe, so NFC is
        // then simply absent.
        nfcUtils = activity?.let {
            NFCUtils(it).apply {
                onTagRead = { tag ->
                    if (viewState?.resume == true) {
                        // NFC codes are sent with ScannerViewType.NFC and without a scannedAt
                        // argument.
                        this@MLDistributeScannerScreen.distributeSharedVm
                            .processCode(
                                code = tag,
                                document = document,
                                scanTypeRequired = true,
                                scannerViewType = ScannerViewType.NFC
                            )
                    }
                }
            }
        }
        // Uses the configured default only when NFC is available and the current scan type is in
        // supportedTypes; for example, a device without NFC always starts in camera mode.
        scannerViewType = if (nfcUtils?.isNfcAvailable() == true && distributeSharedVm.value.scanType in ScanType.supportedTypes) {
            configuration.settings.scanner.defaultViewType
        } else {
            ScannerViewType.CAMERA
        }
        // The += operator keeps any existing filters and appends upper-casing.
        binding!!.codeInput.filters += InputFilter.AllCaps()
        binding!!.codeInput.addTextChangedListener(MLDistributeScannerTextWatcher(this))
        binding!!.okBtn.setOnClickListener(MLDistributeScannerClickListener(screen = this))
        (flashLayoutBinding!!.x as Button).setOnClickListener(MLDistributeScannerModeClickListener(screen = this))
        (flashLayoutBinding!!.w as Button).setOnClickListener(MLDistributeScannerClickListener(screen = this, selector = 1))
        binding!!.scannerCloseButton.setOnClickListener(MLDistributeScannerModeClickListener(screen = this, selector = 1))
        binding!!.resumeScanBtn.setOnClickListener(MLDistributeScannerClickListener(screen = this, selector = 2))
        val cameraScanListener = MLDistributeScannerModeClickListener(screen = this, selector = 2)
        val nfcScanListener = MLDistributeScannerClickListener(screen = this, selector = 3)
        binding!!.cameraScanButton.setOnClickListener(cameraScanListener)
        binding!!.nfcScanButton.setOnClickListener(nfcScanListener)
        // The mode switch shows only when NFC is enabled in settings, is available on the device
        // and the scan type is supported, which is the view-type gate plus the settings flag.
        binding!!.scanningMethodSwitchGroup.visibility = if (!configuration.settings.scanner.nfcEnabled
            || nfcUtils?.isNfcAvailable() != true
            || (distributeSharedVm.value.scanType !in ScanType.supportedTypes)
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        applyScannerViewType(scannerViewType)
    }

    /**
     * Camera mode readies the camera, highlights the camera button and stops NFC; any other view
     * type stops the camera, starts NFC and swaps the highlighting. Both branches call
     * markLoading.
     */
    fun applyScannerViewType(viewType: ScannerViewType) {
        if (viewType == ScannerViewType.CAMERA) {
            // Ensure the correct view is displayed
            cameraUtils?.onCameraReady()
            binding!!.cameraScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding!!.cameraScanButton.setTextColor(resources.getColor(R.color.white))
            binding!!.nfcScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.nfcScanButton.setTextColor(resources.getColor(R.color.colorAccent))
            // Set the visibility of components related to the camera
            binding!!.cameraScanGroup.visibility = View.VISIBLE
            (flashLayoutBinding!!.u as Group).visibility = View.VISIBLE
            binding!!.viewFinder.visibility = View.VISIBLE
            binding!!.nfcScanLayout.root.visibility = View.GONE
            distributeSharedVm.markLoading()
            nfcUtils?.stopNFCScanning()
        } else {
            // Ensure the correct view is displayed
            viewLifecycleOwner.lifecycleScope.launch { cameraUtils?.stopCamera(); nfcUtils?.startNFCScanning() }
            binding!!.cameraScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.cameraScanButton.setTextColor(resources.getColor(R.color.colorAccent))
            binding!!.nfcScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding!!.nfcScanButton.setTextColor(resources.getColor(R.color.white))
            // Set the visibility of components related to the NFC
            binding!!.cameraScanGroup.visibility = View.GONE
            (flashLayoutBinding!!.u as Group).visibility = View.GONE
            binding!!.viewFinder.visibility = View.GONE
            binding!!.nfcScanLayout.root.visibility = View.VISIBLE
            distributeSharedVm.markLoading()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 1111 is handled; an empty result, or a first result other than granted
        // (0), navigates back.
        if (requestCode == 1111) {
            if (grantResults.isEmpty() || grantResults[0] != 0) {
                distributeSharedVm.navigator.goBack()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Restarted in onResume when NFC is the active view.
        nfcUtils?.stopNFCScanning()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including in NFC mode, and requested whenever it is not yet
        // granted.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            this@MLDistributeScannerScreen.requestPermissions(arrayOf(Manifest.permission.CAMERA))
        }
        // Reloads the document on every resume; the cast expects the argument to be a Document.
        arguments?.getSerializable("selected_item_key")?.let { document = it as Document }
        distributeSharedVm.markLoading()
        // Restarts the NFC scanning that onPause stopped, but only when NFC is the active view.
        if (scannerViewType == ScannerViewType.NFC) {
            nfcUtils?.startNFCScanning()
        }
    }
}
