/*
 * Drives a scanning screen that reads codes by camera barcode, NFC tag or typed input and hands
 * each one to viewModel.processCode together with the selected document. Each state the view model
 * emits is cached and redraws the screen: it decides whether barcode analysis runs and which of
 * the progress, resume and input controls show. onViewCreated wires the camera and NFC helpers,
 * picks the starting scanner view type and sets up the listeners. updateScannerView then swaps
 * between the camera and NFC layouts. onResume and onPause restart and stop NFC scanning around
 * that choice.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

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
import androidx.lifecycle.lifecycleScope
import binding.FlashLayoutBinding as i7_2
import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding as DistributeScreensBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils

class CDDistributeScannerScreen : BaseCDDistributeScreen() {

    private var _binding: DistributeScreensBinding? = null
    /**
     * Throws unless called between onCreateView and onDestroyView, the only span in which _binding
     * is set.
     */
    val binding get() = _binding!!
    private var baseBinding: i7_2? = null

    var cameraUtils: CameraUtils? = null
    private var nfcUtils: NFCUtils? = null
    lateinit var scannerViewType: ScannerViewType
    var selectedDocument: Document? = null
    /**
     * Latest emitted state, cached so the NFC callback, which runs outside the observer, can check
     * whether scanning is resumed.
     */
    private var lastState: CDDistributeSharedData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this._binding = DistributeScreensBinding.inflate(inflater, container, false)
        // Binds a second binding class to the same root view, so both bindings refer to one
        // inflated hierarchy.
        this.baseBinding = i7_2.bind(this.binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings after the view is destroyed keeps the fragment from holding on to
        // dead views; any later use of binding throws.
        _binding = null
        baseBinding = null
    }

    override fun onPause() {
        // NFC scanning stops while the screen is not in the foreground; onResume starts it again.
        nfcUtils?.stopNFCScanning()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Leave the scanner when the camera permission was not granted.
        if (requestCode == 1111 &&
            (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
        ) {
            viewModel.navigator.navigateBack()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Requests the camera permission on every resume while it is missing; the refusal case is
        // handled in onRequestPermissionsResult by request code 1111.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        (arguments?.getSerializable("selected_item_key") as Document?)?.let {
            selectedDocument = it
        }
        viewModel.clearSearch()

        // Relies on scannerViewType having been assigned in onViewCreated, which runs before
        // onResume.
        if (scannerViewType == ScannerViewType.NFC) {
            nfcUtils?.startNFCScanning()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Barcode analysis runs only when the state allows resuming and the camera view is active;
        // otherwise the analyzer is cleared.
        viewModel.liveData.observe { state ->
            lastState = state
            val scannerType = ScannerViewType.CAMERA
            if (state.resume && scannerViewType == scannerType) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            val isLoading = state.isLoading
            binding.scannerProgress.visibility =
                if (isLoading) View.VISIBLE else View.GONE
            // Example: resume=false and isLoading=false shows the resume button; while loading,
            // only the progress indicator shows.
            binding.resumeScanBtn.visibility =
                if (!state.resume && !isLoading) View.VISIBLE else View.GONE
            binding.cameraScanGroup.visibility =
                if (state.resume && scannerViewType == scannerType) View.VISIBLE else View.GONE
            val scanType = state.scanType
            val scannedLabelCode = state.scannedCodeLabel
            // In camera mode a card-mailer scan shows the bottom layout and hides manual entry;
            // any other scan type shows the code input and OK button. NFC mode hides all three.
            if (scannerViewType == scannerType) {
                binding.bottomLayout.visibility =
                    if (scanType == ScanType.CARD_MAILER_SCAN) View.VISIBLE else View.GONE
                binding.codeInput.visibility =
                    if (scanType == ScanType.CARD_MAILER_SCAN) View.GONE else View.VISIBLE
                binding.okBtn.visibility =
                    if (scanType == ScanType.CARD_MAILER_SCAN) View.GONE else View.VISIBLE
            } else {
                binding.bottomLayout.visibility =
                    View.GONE
                binding.codeInput.visibility =
                    View.GONE
                binding.okBtn.visibility =
                    View.GONE
            }
            binding.scannedCode.visibility =
                if (!state.resume && scannedLabelCode != null) View.VISIBLE else View.GONE
            // The early return keeps the card-mailer hint texts; every other scan type blanks
            // them.
            if (scanType == ScanType.CARD_MAILER_SCAN) {
                binding.troubleTitle.text =
                    getString(R.string.no_card_mailer_barcode)
                binding.enterIdButton.text =
                    getString(R.string.enter_4_last_digits_of_the_card)
                binding.scannedCode.text = scannedLabelCode
                return@observe
            }
            binding.troubleTitle.text = ""
            binding.enterIdButton.text = ""
            binding.scannedCode.text = scannedLabelCode
        }
        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding.viewFinder,
            configuration.getCountryConfig().cameraSettings.barcodeSettings.format,
        ).apply {
            // Each barcode is processed once and then the analyzer is cleared. Analysis only
            // starts again when an emitted state has resume set while camera mode is active.
            barcodeListener = { barcode ->
                viewModel.processCode(
                    barcode.value,
                    barcode.format,
                    selectedDocument,
                    true
                )
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }
        nfcUtils = activity?.let {
            NFCUtils(it).apply {
                // Inside this lambda, it is the read tag value, not the activity. Tags read while
                // scanning is paused are dropped.
                onTagRead = {
                    if (lastState?.resume == true) {
                        viewModel.processCode(
                            it,
                            document = selectedDocument,
                            isScanned = true,
                            scannerViewType = ScannerViewType.NFC,
                        )
                    }
                }
            }
        }

        // NFC is offered only when the device supports it and the scan type allows it.
        val nfc = nfcUtils
        // Example: NFC present and the current scan type listed in nfcScanTypes gives the
        // country's configured default view; a device without NFC always starts with the camera.
        scannerViewType =
            if (nfc != null && nfc.isNfcAvailable() && ScanType.nfcScanTypes.contains(
                    (viewModel.value as CDDistributeSharedData).scanType
                )
            ) {
                configuration.getCountryConfig().scanner.defaultViewType
            } else {
                ScannerViewType.CAMERA
            }

        binding.codeInput.apply {
            // AllCaps is appended to the filters already on the field, so existing filters such as
            // a length limit stay in effect.
            filters = filters.plus(InputFilter.AllCaps())
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Do nothing.
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Do nothing.
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // An empty field shows the trouble title and enter-ID prompt and hides OK;
                    // typing reverses this. The state observer may set OK's visibility again on
                    // the next emission.
                    binding.troubleTitle.visibility =
                        if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.enterIdButton.visibility =
                        if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.okBtn.visibility =
                        if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

            })
        }

        binding.okBtn.setOnClickListener {
            // Sends the typed text, already upper-cased by the filter, with the selected document;
            // no isScanned flag is passed here, unlike the camera and NFC paths.
            viewModel.processCode(
                binding.codeInput.text.toString(),
                document = selectedDocument
            )
        }
        baseBinding!!.x.setOnClickListener {
            // This listener passes false to cameraUtils.onFlashModeChanged.
            cameraUtils?.onFlashModeChanged(false)
        }
        baseBinding!!.w.setOnClickListener {
            // Pops the activity's fragment back stack directly, bypassing viewModel.navigator.
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.scannerCloseButton.setOnClickListener {
            viewModel.navigator.navigateBack()
        }
        binding.resumeScanBtn.setOnClickListener {
            viewModel.resumeScan()
        }
        binding.cameraScanButton.setOnClickListener {
            // Updating the field before redrawing keeps the observer's camera checks, and
            // onResume's NFC restart, in line with the chosen view.
            scannerViewType = ScannerViewType.CAMERA
            updateScannerView(ScannerViewType.CAMERA)
        }
        binding.nfcScanButton.setOnClickListener {
            scannerViewType = ScannerViewType.NFC
            updateScannerView(ScannerViewType.NFC)
        }
        // Same condition as the NFC choice above, plus the country switch flag, so the switch only
        // shows where both methods can work.
        binding.scanningMethodSwitchGroup.visibility = if (configuration.getCountryConfig().scanner.switchEnabled &&
            nfc != null &&
            nfc.isNfcAvailable() &&
            ScanType.nfcScanTypes.contains(
                (viewModel.value as CDDistributeSharedData).scanType
            )
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Applies the starting view type chosen above.
        updateScannerView(scannerViewType)
    }

    /**
     * Redraws for the given type but does not change scannerViewType; the button handlers set that
     * field first. Both branches clear the search.
     */
    fun updateScannerView(viewType: ScannerViewType) {
        when (viewType) {
            ScannerViewType.CAMERA -> {
                // The selected method's button is filled with the accent colour and white text;
                // the other becomes transparent with accent text.
                cameraUtils?.onCameraReady()

                binding.cameraScanButton.setBackgroundColor(
                    resources.getColor(R.color.colorAccent)
                )
                binding.cameraScanButton.setTextColor(resources.getColor(R.color.white))
                binding.nfcScanButton.setBackgroundColor(
                    resources.getColor(R.color.transparent)
                )
                binding.nfcScanButton.setTextColor(resources.getColor(R.color.colorAccent))

                binding.cameraScanGroup.visibility = View.VISIBLE
                binding.viewFinder.visibility = View.VISIBLE
                binding.nfcScanLayout.root.visibility = View.GONE

                viewModel.clearSearch()
                // Stopping NFC here means a tag cannot be processed while the camera is shown.
                nfcUtils?.stopNFCScanning()
            }

            else -> {
                // Runs in the fragment's lifecycle scope and waits until the lifecycle is at least
                // CREATED. The camera is stopped before NFC scanning starts.
                lifecycleScope.launchWhenCreated {
                    cameraUtils?.stopCamera()
                    nfcUtils?.startNFCScanning()
                }

                binding.cameraScanButton.setBackgroundColor(
                    resources.getColor(R.color.transparent)
                )
                binding.cameraScanButton.setTextColor(resources.getColor(R.color.colorAccent))
                binding.nfcScanButton.setBackgroundColor(
                    resources.getColor(R.color.colorAccent)
                )
                binding.nfcScanButton.setTextColor(resources.getColor(R.color.white))

                binding.cameraScanGroup.visibility = View.GONE
                binding.viewFinder.visibility = View.GONE
                binding.nfcScanLayout.root.visibility = View.VISIBLE

                viewModel.clearSearch()
            }
        }
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}
