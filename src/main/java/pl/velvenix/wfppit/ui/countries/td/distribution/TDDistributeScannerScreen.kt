/*
 * Runs the scan step of a distribution flow: codes come either from the camera barcode analyzer or
 * from NFC tags, and each is passed to distributeViewModel.processCode together with the selected
 * document. onViewCreated builds both readers, subscribes to the view model's shared data and
 * picks the starting scanner type, and every shared-data update then rebuilds visibility and
 * labels. The resume flag in that shared data gates both readers: the barcode listener switches
 * its analyzer off after each code and the observer switches it back on, while the NFC callback
 * ignores tags unless the last seen state has resume set. scannerViewType is assigned in
 * onViewCreated, which runs before onResume reads it.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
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
import pl.velvenix.wfppit.utils.camera.BarcodeResult as BarcodeData
import pl.velvenix.wfppit.utils.camera.CameraUtils

class TDDistributeScannerScreen : BaseTDDistributeScreen() {
    var cameraUtils: CameraUtils? = null
    private var nfcUtils: NFCUtils? = null

    var document: Document? = null
    /**
     * Latest shared data seen by the observer; the NFC callback reads it to decide whether a tag
     * counts, so it stays null until the first update arrives.
     */
    private var scanState: TDDistributeSharedData? = null

    /**
     * Assigned only in onViewCreated, and read by onResume and the observer; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var scannerViewType: ScannerViewType

    var binding: DistributeScreensBinding? = null
    private var flashLayoutBinding: i7_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DistributeScreensBinding.inflate(inflater, container, false)
        // The flash layout is bound onto the same root, so its views are found inside the screen
        // that was just inflated rather than being inflated separately.
        flashLayoutBinding = i7_2.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped with the view, so any binding!! access after onDestroyView
        // throws.
        flashLayoutBinding = null
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        // 1111 is the request code of the camera permission request
        if (requestCode == 1111 && (grantResults.size == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // An empty grantResults, as happens when the request is cancelled, counts as denial
            // too, so the screen closes instead of staying on a camera that cannot open.
            distributeViewModel.navigator.goBack()
        }
    }

    // LIFECYCLE ---------------------------------------------------------------------------------

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from settings without the permission asks again.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }

        // The selected document is re-read from the arguments on each resume; if the key is
        // missing, the previous value is kept.
        arguments?.getSerializable("selected_item_key")?.let {
            document = it as Document
        }

        // Scanning is resumed unconditionally here, but NFC reading restarts only when NFC is the
        // active scanner type.
        distributeViewModel.resumeScanning()
        if (scannerViewType == ScannerViewType.NFC) {
            nfcUtils?.startNFCScanning()
        }
    }

    override fun onPause() {
        super.onPause()
        // NFC reading stops while the screen is not in the foreground; onResume restarts it.
        nfcUtils?.stopNFCScanning()
    }

    // VIEW METHODS ------------------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(distributeViewModel.sharedData) { sd ->

            val sharedData = sd as TDDistributeSharedData
            scanState = sharedData
            val resume = sharedData.resume
            // The camera analyzer runs only while resume is true in camera mode, so a code being
            // processed, or NFC mode, keeps barcode detection off.
            if (resume && scannerViewType == ScannerViewType.CAMERA) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }

            binding!!.scannerProgress.visibility = if (sharedData.isLoading) View.VISIBLE else View.GONE
            // Example: resume false and isLoading false shows the resume button; once isLoading
            // turns true the progress bar replaces it.
            binding!!.resumeScanBtn.visibility =
                if (resume || sharedData.isLoading) View.GONE else View.VISIBLE
            flashLayoutBinding!!.u.visibility =
                if (resume && scannerViewType == ScannerViewType.CAMERA) View.VISIBLE else View.GONE

            val scanType = sharedData.scanType

            when (scannerViewType) {
                ScannerViewType.CAMERA -> {
                    // In camera mode a card mailer scan shows the bottom layout instead of the
                    // manual code field and OK button, and every other scan type shows the
                    // reverse.
                    val isCardMailerScan = scanType == ScanType.CARD_MAILER_SCAN
                    binding!!.bottomLayout.visibility = if (isCardMailerScan) View.VISIBLE else View.GONE
                    binding!!.codeInput.visibility = if (isCardMailerScan) View.GONE else View.VISIBLE
                    binding!!.okBtn.visibility = if (isCardMailerScan) View.GONE else View.VISIBLE
                }
                else -> {
                    binding!!.bottomLayout.visibility = View.GONE
                    binding!!.codeInput.visibility = View.GONE
                    binding!!.okBtn.visibility = View.GONE
                }
            }

            binding!!.scannedCode.visibility =
                if (resume || sharedData.scannedCodeLabel == null) View.GONE else View.VISIBLE

            // For a card mailer scan the trouble texts are filled and the method returns early, so
            // the clearing below applies only to other or null scan types.
            scanType?.let {
                when (it) {
                    ScanType.CARD_MAILER_SCAN -> {
                        binding!!.troubleTitle.text = getString(R.string.no_card_mailer_barcode)
                        binding!!.enterIdButton.text =
                            getString(R.string.enter_4_last_digits_of_the_card)
                        binding!!.scannedCode.text = sharedData.scannedCodeLabel
                        return@observe
                    }
                    else -> {}
                }
            }
            binding!!.troubleTitle.text = ""
            binding!!.enterIdButton.text = ""
            binding!!.scannedCode.text = sharedData.scannedCodeLabel

        }

        cameraUtils =
            CameraUtils(
                requireContext(),
                viewLifecycleOwner,
                binding!!.viewFinder,
                configuration.current().camera.barcode.format,
            ).apply {
                // After one code is handed to the view model the analyzer is cleared, so a single
                // frame's result is processed once; detection resumes only when the observer sees
                // resume true again.
                barcodeListener = { barcodeData: BarcodeData ->
                    distributeViewModel.processCode(
                        barcodeData.code,
                        barcodeData.format,
                        document,
                        true,
                    )

                    cameraUtils?.clearBarcodeAnalyzer()
                }
            }

        nfcUtils =
            activity?.let { NFCUtils(it) }?.apply {
                // Tags read while resume is false or no state has arrived are dropped rather than
                // queued.
                onTagRead = { id ->
                    if (scanState?.resume == true) {
                        distributeViewModel.processCode(
                            codeString = id,
                            document = document,
                            isScanned = true,
                            scannerViewType = ScannerViewType.NFC,
                        )
                    }
                }
            }

        // The configured default is used only when the device has NFC and the current scan type is
        // one of ScanType.nfcScanTypes; otherwise the camera is forced, whatever the configuration
        // says.
        scannerViewType =
            if (nfcUtils?.isNfcAvailable() == true &&
                (distributeViewModel.currentSharedData() as TDDistributeSharedData)
                    .scanType in ScanType.nfcScanTypes
            ) {
                configuration.current().scanning.defaultScannerViewType
            } else {
                ScannerViewType.CAMERA
            }

        val codeField = binding!!.codeInput
        // += builds a new array, so existing filters such as a length limit stay in place and
        // input is also upper-cased.
        codeField.filters += InputFilter.AllCaps()

        codeField.addTextChangedListener(TDDistributeTextWatcher(this))

        // Each listener receives this screen and an index.
        binding!!.okBtn.setOnClickListener(
            DistributeScannerClickListener(this, 0),
        )

        flashLayoutBinding!!.x.setOnClickListener(
            TDDistributeScannerClickListener(this, 0),
        )
        flashLayoutBinding!!.w.setOnClickListener(
            DistributeScannerClickListener(this, 1),
        )
        binding!!.scannerCloseButton.setOnClickListener(
            TDDistributeScannerClickListener(this, 1),
        )
        binding!!.resumeScanBtn.setOnClickListener(
            DistributeScannerClickListener(this, 2),
        )
        binding!!.cameraScanButton.setOnClickListener(
            TDDistributeScannerClickListener(this, 2),
        )
        binding!!.nfcScanButton.setOnClickListener(
            DistributeScannerClickListener(this, 3),
        )

        // The camera/NFC switch is shown under the same conditions used for the starting scanner
        // type, plus the configuration's switchEnabled flag.
        binding!!.scanningMethodSwitchGroup.visibility =
            if (configuration.current().scanning.switchEnabled &&
                nfcUtils?.isNfcAvailable() == true &&
                (distributeViewModel.currentSharedData() as TDDistributeSharedData).scanType in ScanType.nfcScanTypes
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Applies the chosen type once, so buttons, view visibility and the active reader match
        // scannerViewType from the start.
        selectScannerViewType(scannerViewType)
    }

    /**
     * Highlights the chosen method's button, shows that method's views and hides the other's, and
     * resumes scanning in both branches; note that it does not assign scannerViewType itself.
     */
    fun selectScannerViewType(viewType: ScannerViewType) {
        if (viewType == ScannerViewType.CAMERA) {
            cameraUtils?.onCameraReady()

            binding!!.cameraScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding!!.cameraScanButton.setTextColor(resources.getColor(R.color.white))
            binding!!.nfcScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.nfcScanButton.setTextColor(resources.getColor(R.color.colorAccent))
            binding!!.cameraScanGroup.visibility = View.VISIBLE
            flashLayoutBinding!!.u.visibility = View.VISIBLE
            binding!!.viewFinder.visibility = View.VISIBLE
            binding!!.nfcScanLayout.root.visibility = View.GONE

            distributeViewModel.resumeScanning()

            // Stopping NFC here keeps tags from being processed while the camera is the active
            // scanner.
            nfcUtils?.stopNFCScanning()
        } else {
            // The camera has to be released before NFC scanning starts
            lifecycleScope.launchWhenStarted {
                // Run inside a coroutine that waits until the lifecycle is at least started, so
                // the camera is stopped and NFC started only while the screen is visible.
                cameraUtils?.stopCamera()
                nfcUtils?.startNFCScanning()
            }
            binding!!.cameraScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.cameraScanButton.setTextColor(resources.getColor(R.color.colorAccent))
            binding!!.nfcScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding!!.nfcScanButton.setTextColor(resources.getColor(R.color.white))
            binding!!.cameraScanGroup.visibility = View.GONE
            flashLayoutBinding!!.u.visibility = View.GONE
            binding!!.viewFinder.visibility = View.GONE
            binding!!.nfcScanLayout.root.visibility = View.VISIBLE

            distributeViewModel.resumeScanning()
        }
    }
}
