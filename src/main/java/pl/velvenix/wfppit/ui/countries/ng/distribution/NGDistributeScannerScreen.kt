/*
 * Runs a distribution scanning screen that reads codes either from the camera or from NFC tags and
 * passes each one to the shared distribution view model's processCode, together with the selected
 * document. Each state emitted by the view model is cached in distributionState and decides which
 * views show: progress, resume button, flash controls, manual code input and the scanned-code
 * label. onCreateView inflates the bindings first. onViewCreated then creates the camera and NFC
 * helpers and picks the starting scanner type, which onResume reads when it asks for camera
 * permission, loads the selected document, restarts the view model and enables NFC. onPause turns
 * NFC off again, and onDestroyView releases both bindings.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.Manifest
import android.annotation.SuppressLint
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
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGScannerBinding as DistributeScreensBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils

class NGDistributeScannerScreen : BaseNGDistributeScreen() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access below is only
     * valid between those two calls.
     */
    internal var binding: DistributeScreensBinding? = null
    /**
     * Bound to the same root view as the scanner binding, so the flash controls live inside the
     * scanner layout.
     */
    private var flashLayoutBinding: i7_2? = null
    internal var cameraUtils: CameraUtils? = null
    private var nfcUtils: NFCUtils? = null
    /**
     * Filled in onResume from the "selected_item_key" argument and sent with every camera and NFC
     * code. It stays null when the argument is missing, and keeps its earlier value if a later
     * resume has no argument.
     */
    internal var selectedDocument: Document? = null
    /**
     * Assigned once in onViewCreated, which runs before onResume reads it. updateScannerViewType
     * takes its own parameter and never writes this field, so the observer and onResume keep
     * seeing the starting type even after the user switches.
     */
    internal lateinit var scannerViewType: ScannerViewType
    /**
     * Holds the latest emitted state and stays null until the first emission, so any NFC tag read
     * before then is ignored.
     */
    internal var distributionState: DistributeSharedData? = null

    companion object {
        const val NO_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DistributeScreensBinding.inflateScanner(inflater, container)
        // The flash binding is attached to the scanner root, so both bindings must be created
        // here, before onViewCreated uses them.
        flashLayoutBinding = i7_2.bind(this.binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        flashLayoutBinding = null
        // Once these are cleared, any binding!! access after the view is destroyed throws.
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1111 is the request code used for the camera permission request in onResume.
        if (requestCode == 1111) {
            // An empty result array, which happens when the request is interrupted, counts as a
            // denial just like an explicit refusal.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                distributeSharedVm.events.cancel()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        ) {
            // The permission is requested again on every resume for as long as it is not granted;
            // the answer arrives in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        // The argument is cast to Document, so a value of any other serializable type throws
        // ClassCastException.
        arguments?.let { bundle ->
            bundle.getSerializable("selected_item_key")?.let { selectedItem ->
                selectedDocument = selectedItem as Document
            }
        }
        distributeSharedVm.restart()
        // This uses the starting type chosen in onViewCreated, not a type the user picked later
        // with the switch.
        if (scannerViewType == ScannerViewType.NFC) {
            nfcUtils?.enableNFCForegrounIntentProcessing()
        }
    }

    override fun onPause() {
        // NFC scanning stops while the screen is not in the foreground; onResume starts it again.
        nfcUtils?.disableForegroundNfcProcessing()
        super.onPause()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each emission and redraws the whole screen from that single state.
        observe(distributeSharedVm.liveData) {
            val distributeSharedData = it as DistributeSharedData
            distributionState = distributeSharedData
            if (distributeSharedData.resume && scannerViewType == ScannerViewType.CAMERA) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            binding!!.scannerProgress.visibility =
                if (distributeSharedData.isLoading) View.VISIBLE else View.GONE
            // The resume button shows only when scanning is paused and nothing is loading; for
            // example, resume=false with isLoading=true hides it and shows the progress bar
            // instead.
            binding!!.resumeScanBtn.visibility =
                if (!distributeSharedData.resume && !distributeSharedData.isLoading) View.VISIBLE else View.GONE
            flashLayoutBinding!!.flashGroup.visibility =
                if (distributeSharedData.resume && scannerViewType == ScannerViewType.CAMERA) View.VISIBLE else View.GONE
            val scanType = distributeSharedData.scanType
            // In camera mode, a card mailer scan shows the bottom layout and hides the manual code
            // input and OK button, while every other scan type does the reverse. NFC mode hides
            // all three.
            if (scannerViewType == ScannerViewType.CAMERA) {
                val isCardMailerScanType = scanType == ScanType.CARD_MAILER_SCAN
                binding!!.bottomLayout.isVisible = isCardMailerScanType
                binding!!.codeInput.isVisible = !isCardMailerScanType
                binding!!.okBtn.isVisible = !isCardMailerScanType
            } else {
                binding!!.bottomLayout.isVisible = false
                binding!!.codeInput.isVisible = false
                binding!!.okBtn.isVisible = false
            }
            val scannedCode: String? = distributeSharedData.scannedCodeLabel
            // The scanned-code label is shown only while scanning is paused and a label exists.
            binding!!.scannedCode.visibility =
                if (!distributeSharedData.resume && scannedCode != null) View.VISIBLE else View.GONE

            // Only a card mailer scan gets the trouble title and enter-ID texts; other scan types
            // blank both. The scanned code text is set in both branches.
            if (scanType == ScanType.CARD_MAILER_SCAN) {
                binding!!.troubleTitle.text = getString(R.string.no_card_mailer_barcode)
                binding!!.enterIdButton.text =
                    getString(R.string.enter_4_last_digits_of_the_card)
                binding!!.scannedCode.text = scannedCode
            } else {
                binding!!.troubleTitle.text = ""
                binding!!.enterIdButton.text = ""
                binding!!.scannedCode.text = scannedCode
            }
        }

        // The helper is tied to viewLifecycleOwner, so its lifetime follows the view, not the
        // fragment. The scanner mode comes from the current configuration.
        cameraUtils = CameraUtils(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            viewFinder = binding!!.viewFinder,
            scannerMode = configuration.currentConfig().cameraSettings.barcode.scannerMode
        )
        // Each detected barcode is sent with its value, format and the selected document, then the
        // analyzer is cleared. Scanning resumes only when the observer receives a state with
        // resume set in camera mode.
        cameraUtils?.barcodeListener = { barcode ->
            distributeSharedVm.processCode(
                barcode.value,
                barcode.format,
                selectedDocument,
                true
            )
            cameraUtils?.clearBarcodeAnalyzer()
        }
        // nfcUtils is null when there is no activity, and in that case the screen falls back to
        // the camera. A tag is only processed while the latest state has resume set; its ID is
        // sent as the code.
        nfcUtils = activity?.let {
            NFCUtils(it).apply {
                onTagReadListener = { tagId ->
                    distributionState?.run {
                        if (resume) {
                            distributeSharedVm.processCode(
                                tagId,
                                document = selectedDocument,
                                fromScanner = true,
                                scannerViewType = ScannerViewType.NFC
                            )
                        }
                    }
                }
            }
        }
        // NFC is used only when available and supported by the current scan type
        scannerViewType =
            if (nfcUtils == null || !(nfcUtils?.isNfcAvailable())!!) ScannerViewType.CAMERA
            else if (ScanType.nfcScanTypes.contains(distributeSharedVm.value!!.scanType)) {
                // The configured default applies only when NFC is available and the current scan
                // type is in nfcScanTypes; for example, NFC available with a non-NFC scan type
                // gives CAMERA. value!! throws if the view model has no state yet.
                configuration.currentConfig().scanning.defaultViewType
            } else {
                ScannerViewType.CAMERA
            }

        binding!!.codeInput.apply {
            // AllCaps is added to the existing filters rather than replacing them, so typed
            // letters are upper-cased and earlier filters still apply.
            filters = filters + InputFilter.AllCaps()
        }
        binding!!.codeInput.addTextChangedListener(NGScannerTextWatcher(this))
        // The index selects the action each listener performs
        binding!!.okBtn.setOnClickListener(NGScannerActionClickListener(this, 0))
        flashLayoutBinding!!.flashOnBtn.setOnClickListener(NGScannerNavigationClickListener(this, 0))
        flashLayoutBinding!!.flashOffBtn.setOnClickListener(NGScannerActionClickListener(this, 1))
        binding!!.scannerCloseButton.setOnClickListener(NGScannerNavigationClickListener(this, 1))
        binding!!.resumeScanBtn.setOnClickListener(NGScannerActionClickListener(this, 2))
        binding!!.enterIdButton.setOnClickListener(NGScannerNavigationClickListener(this, 2))
        binding!!.cameraScanButton.setOnClickListener(NGScannerActionClickListener(this, 3))
        binding!!.nfcScanButton.setOnClickListener(NGScannerNavigationClickListener(this, 3))
        // The switch appears only when all three hold: switching is enabled in the configuration,
        // NFC is available, and the scan type is in nfcScanTypes.
        binding!!.scanningMethodSwitchGroup.visibility =
            if ((configuration.currentConfig().scanning.switchEnabled && (nfcUtils?.isNfcAvailable() == true)) &&
                ScanType.nfcScanTypes.contains(distributeSharedVm.value!!.scanType)
            )
                View.VISIBLE
            else View.GONE
        // Applies the starting type, which sets up the views and starts either the camera or NFC.
        updateScannerViewType(scannerViewType)
    }

    /**
     * Highlights the chosen method's button, shows its views, and restarts the view model in both
     * branches. The camera branch also disables NFC; the other branch stops the camera and enables
     * NFC.
     */
    internal fun updateScannerViewType(scannerViewType: ScannerViewType) {
        if (scannerViewType == ScannerViewType.CAMERA) {
            cameraUtils?.onCameraReady()
            binding!!.cameraScanButton.setBackgroundColor(
                resources.getColor(
                    R.color.colorAccent
                )
            )
            binding!!.cameraScanButton.setTextColor(
                resources.getColor(
                    R.color.white
                )
            )
            binding!!.nfcScanButton.setBackgroundColor(
                resources.getColor(
                    R.color.transparent
                )
            )
            binding!!.nfcScanButton.setTextColor(
                resources.getColor(
                    R.color.colorAccent
                )
            )
            binding!!.cameraScanGroup.visibility = View.VISIBLE
            // Shown here whatever the resume flag is; the observer sets it again on its next
            // emission.
            flashLayoutBinding!!.flashGroup.visibility = View.VISIBLE
            binding!!.viewFinder.visibility = View.VISIBLE
            binding!!.nfcScanLayout.root.visibility = View.GONE
            distributeSharedVm.restart()
            nfcUtils?.disableForegroundNfcProcessing()
        } else {
            // Stopping the camera and enabling NFC happen inside this lifecycleScope.b block,
            // while the view changes below are applied directly.
            lifecycleScope.b {
                cameraUtils?.stopCamera()
                nfcUtils?.enableNFCForegrounIntentProcessing()
            }
            binding!!.cameraScanButton.setBackgroundColor(
                resources.getColor(
                    R.color.transparent
                )
            )
            binding!!.cameraScanButton.setTextColor(
                resources.getColor(
                    R.color.colorAccent
                )
            )
            binding!!.nfcScanButton.setBackgroundColor(
                resources.getColor(
                    R.color.colorAccent
                )
            )
            binding!!.nfcScanButton.setTextColor(
                resources.getColor(
                    R.color.white
                )
            )
            binding!!.cameraScanGroup.visibility = View.GONE
            flashLayoutBinding!!.flashGroup.visibility = View.GONE
            binding!!.viewFinder.visibility = View.GONE
            binding!!.nfcScanLayout.root.visibility = View.VISIBLE
            distributeSharedVm.restart()
        }
    }
}
