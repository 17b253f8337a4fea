/*
 * A screen that takes a card code from one of three sources: a camera barcode scan, an NFC tag
 * read, or typed input. Every source ends in viewModel.processCode, and the second argument says
 * whether the code came from NFC. The view model's liveData state (resume, isLoading,
 * scannedCode), together with scannerViewType, decides whether barcode analysis runs and which
 * views are visible. onViewCreated sets viewModel and scannerViewType, and onResume and the
 * listeners rely on both.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import binding.FlashLayoutBinding as i7_2
import pl.velvenix.wfppit.cbt.databinding.BfCardScannerScreenBinding as DistributeScreensBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.code
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.toggleTorch
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.w
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.x

class BFCardScannerScreen : BaseFragment() {

    private val navArgs by navArgs<BFCardScannerScreenArgs>()
    /**
     * Set in onViewCreated, then changed by the camera and NFC buttons. The liveData observer and
     * onResume both read it to choose which scanner runs.
     */
    lateinit var scannerViewType: ScannerViewType

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BFCardScannerViewModel>

    @Inject
    lateinit var configuration: CountrySessionConfig
    lateinit var viewModel: BFCardScannerViewModel

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! uses in the listeners
     * depend on that.
     */
    var binding: DistributeScreensBinding? = null
    private var flashLayoutBinding: i7_2? = null

    var cameraUtils: CameraUtils? = null
    private var nfcUtils: NFCUtils? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DistributeScreensBinding.inflate(inflater, container, false)
        // Bound against the same root view, so its views belong to the inflated screen layout.
        flashLayoutBinding = i7_2.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        flashLayoutBinding = null
        cameraUtils = null
        // Stops NFC reading so no tag reaches the view model after the view is gone.
        nfcUtils?.stopNFCScanning()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 1111 is the camera permission request made in onResume
        if (requestCode == 1111 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // Runs when the camera permission is denied, and also when the request is cancelled
            // and returns an empty result array.
            viewModel.navigator.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        val cameraPermission =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so resumeScanning below still runs; a denial is handled
            // in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        // Runs on every return to the foreground; in camera mode the observer then re-enables
        // barcode analysis.
        viewModel.resumeScanning()
        if (scannerViewType == ScannerViewType.NFC) nfcUtils?.startNFCScanning()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Obtained with the flow's navigation graph id, and then given the card data from the
        // navigation arguments.
        viewModel = getForNavGraph(viewModelFactory, R.id.bf_cards_distribution_flow_navigation)
        viewModel.cardTeldaTixData = navArgs.cardsTeldaTixData

        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding!!.viewFinder as PreviewView,
            null
        ).apply {
            // The analyzer is cleared after each barcode, so one detection yields one processCode
            // call. Scanning restarts only when the observer sees resume set to true again.
            barcodeListener = { barcode ->
                viewModel.processCode(barcode.code, false)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }

        nfcUtils = activity?.let { hostActivity ->
            NFCUtils(hostActivity).apply {
                // Tags read while currentData.resume is false are dropped.
                onTagRead = {
                    if (viewModel.currentData.resume) {
                        viewModel.processCode(it, true)
                    }
                }
            }
        }

        // Barcode analysis runs only when the state is resumed and camera mode is active. In NFC
        // mode, or while paused, the analyzer is cleared.
        viewModel.liveData.observe { data ->
            if (data.resume && scannerViewType == ScannerViewType.CAMERA) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }

            binding!!.apply {
                resumeScanBtn.isVisible = !data.resume && nfcUtils?.isNfcEnabled() == true
                resumeScanBtn.isVisible = !data.resume && !data.isLoading
                cameraScanGroup.isVisible = data.resume && scannerViewType == ScannerViewType.CAMERA
                scannerProgress.isVisible = data.isLoading
                flashLayoutBinding!!.flashGroup.isVisible =
                    data.resume && scannerViewType == ScannerViewType.CAMERA
                scannedCode.text = data.scannedCode
                // The last scanned code is shown only while scanning is paused.
                scannedCode.isVisible = !data.resume && data.scannedCode != null
            }
        }

        binding!!.apply {
            codeInput.apply {
                // AllCaps is appended to the existing filters, so typed codes reach processCode in
                // upper case.
                filters = filters.plus(InputFilter.AllCaps())
                addTextChangedListener(BFCardScannerTextWatcher(this@BFCardScannerScreen))
            }

            okBtn.setOnClickListener {
                // Typed codes are sent with the NFC flag false, the same as camera barcodes.
                viewModel.processCode(codeInput.text.toString(), false)
            }

            backButton.setOnClickListener {
                viewModel.navigator.navigateBack()
            }

            resumeScanBtn.setOnClickListener {
                viewModel.resumeScanning()
            }

            flashLayoutBinding!!.x.setOnClickListener {
                cameraUtils!!.toggleTorch()
            }

            // This click restarts the camera and sets the view model back to scanning.
            flashLayoutBinding!!.w.setOnClickListener {
                cameraUtils!!.onCameraReady()
                viewModel.resumeScanning()
            }

            cameraScanButton.setOnClickListener {
                // The field is assigned before updateScannerView so the observer, triggered by
                // resumeScanning, reads the new mode.
                scannerViewType = ScannerViewType.CAMERA
                updateScannerView(ScannerViewType.CAMERA)
            }

            nfcScanButton.setOnClickListener {
                scannerViewType = ScannerViewType.NFC
                updateScannerView(ScannerViewType.NFC)
            }

            // The configured default is used only when NFC is available. For example, on a device
            // without NFC this gives CAMERA whatever the configuration says.
            scannerViewType = when {
                nfcUtils?.isNfcAvailable() == true -> configuration.configuration.scannerSettings.defaultViewType
                else -> ScannerViewType.CAMERA
            }

            // The switch is shown only when the configuration allows it and the device has NFC.
            scanningMethodSwitchGroup.isVisible =
                configuration.configuration.scannerSettings.isScanningMethodSwitchEnabled && nfcUtils?.isNfcAvailable()!!

            // Applies the initial mode, which starts one scanner and stops the other.
            updateScannerView(scannerViewType)
        }
    }

    /**
     * Restyles the two mode buttons, swaps the camera and NFC views, and calls resumeScanning. The
     * caller sets scannerViewType first.
     */
    fun updateScannerView(type: ScannerViewType) {
        when (type) {
            ScannerViewType.CAMERA -> {
                cameraUtils?.onCameraReady()

                binding!!.apply {
                    cameraScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
                    cameraScanButton.setTextColor(resources.getColor(R.color.white))
                    nfcScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
                    nfcScanButton.setTextColor(resources.getColor(R.color.colorAccent))

                    cameraScanGroup.isVisible = true
                    cameraOverlay.isVisible = true
                    viewFinder.isVisible = true

                    nfcScanLayout.root.isVisible = false
                    okBtn.isVisible = true
                    codeInput.isVisible = true
                }

                viewModel.resumeScanning()
                // Stops NFC so no tag is processed while camera mode is active.
                nfcUtils?.stopNFCScanning()
            }
            ScannerViewType.NFC -> {
                // launchWhenStarted suspends until the lifecycle is at least STARTED, so the
                // camera stop and NFC start are deferred when the fragment is not yet started.
                lifecycleScope.launchWhenStarted {
                    cameraUtils?.stopCamera()
                    nfcUtils?.startNFCScanning()
                }

                binding!!.apply {
                    cameraScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
                    cameraScanButton.setTextColor(resources.getColor(R.color.colorAccent))
                    nfcScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
                    nfcScanButton.setTextColor(resources.getColor(R.color.white))

                    cameraScanGroup.isVisible = false
                    cameraOverlay.isVisible = false
                    viewFinder.isVisible = false
                    nfcScanLayout.root.isVisible = true
                    okBtn.isVisible = false
                    codeInput.isVisible = false
                }

                // Puts the state back to resumed; because the mode is NFC, the observer clears the
                // barcode analyzer rather than resuming it.
                viewModel.resumeScanning()
            }
            else -> Unit
        }
    }

}
