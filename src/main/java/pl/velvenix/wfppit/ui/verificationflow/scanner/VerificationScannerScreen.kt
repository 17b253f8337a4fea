/*
 * Runs the scanning step of a verification flow, where a code is read either by the device camera
 * or by NFC and sent to the shared view model through readBarcodeValues. onViewCreated builds
 * CameraUtils and NFCUtils, wires the buttons, and observes the shared state; each state update
 * decides whether the camera analyses frames and which views show. onResume asks for the camera
 * permission and resets the state, and it and onPause start and stop NFC while NFC mode is
 * selected. selectScannerViewType swaps the visible scanner and its button colours. The bindings
 * are valid only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.verificationflow.scanner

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
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import pl.velvenix.wfppit.cbt.databinding.VerificationScannerScreenBinding as CameraScreenBinding
import binding.FlashLayoutBinding as i7_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.verificationflow.VerificationBaseFragment
import pl.velvenix.wfppit.ui.verificationflow.VerificationSharedData
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils

class VerificationScannerScreen : VerificationBaseFragment() {
    private var _binding: CameraScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    val binding get() = _binding!!
    private var _flashLayoutBinding: i7_2? = null
    /**
     * Bound to the same root as the main binding, so the flash views come from the screen's own
     * layout.
     */
    private val flashLayoutBinding get() = _flashLayoutBinding!!
    var cameraUtils : CameraUtils? = null
    var nfcUtils : NFCUtils? = null
    /**
     * Read by the state observer, onResume and onPause to choose between camera and NFC behaviour;
     * defaults to CAMERA.
     */
    var scannerViewType : ScannerViewType = ScannerViewType.CAMERA
    /**
     * Latest value from stateData; the NFC callback checks it so tags read while not scanning are
     * ignored.
     */
    var state : VerificationSharedData? = null

    // region Init screen
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        val view = inflater.inflate(R.layout.verification_scanner_screen,container,false)
        _binding = CameraScreenBinding.bind(view)
        _flashLayoutBinding = i7_2.bind(binding.root)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1111 -> {
                // An empty result array means the request was interrupted, and index 0 is the only
                // permission asked for (CAMERA); both cases leave the screen.
                if (grantResults.isEmpty() || grantResults[defaultIndex] != PackageManager.PERMISSION_GRANTED) {
                    verificationSharedVM.navigator.navigateUp()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a denied permission is asked for again each time the screen
        // returns; the answer arrives in onRequestPermissionsResult with code 1111.
        if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            // Request camera-related permissions
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        verificationSharedVM.resetState()
        // Restart NFC scanning on resume when NFC mode is selected
        if(scannerViewType == ScannerViewType.NFC){
            nfcUtils?.startNFCScanning()
        }
    }

    override fun onPause() {
        // Pairs with onResume so NFC scanning runs only while the screen is in the foreground.
        super.onPause()
        if(scannerViewType == ScannerViewType.NFC){
            nfcUtils?.stopNFCScanning()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, scanning=true and loading=false in CAMERA mode start the camera, hide the
        // resume button and show the flash group; scanning=false and loading=false clear the
        // analyzer, show the resume button and show scannedCode when it is non-null.
        observe(verificationSharedVM.stateData){
            state = it
            // Run the camera only while scanning with the camera method selected
            if(it.scanning && scannerViewType == ScannerViewType.CAMERA){
                cameraUtils?.startCamera()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            // Handle UI changes
            binding.scannerProgress.isVisible = it.loading
            binding.resumeScanBtn.isVisible = !(it.scanning || it.loading)
            (flashLayoutBinding.flashGroup as Group).isVisible = it.scanning && scannerViewType == ScannerViewType.CAMERA
            // Show appropriate input depending on scanning method
            if(scannerViewType == ScannerViewType.CAMERA){
                // A card mailer scan shows bottomLayout and hides codeInput and okBtn; every other
                // scan type does the opposite.
                val showManualInput = it.scanType == ScanType.CARD_MAILER_SCAN
                binding.bottomLayout.isVisible = showManualInput
                binding.codeInput.isVisible = !showManualInput
                binding.okBtn.isVisible = !showManualInput
            } else {
                binding.bottomLayout.isVisible = false
                binding.codeInput.isVisible = false
                binding.okBtn.isVisible = false
            }
            binding.scannedCode.isVisible = !it.scanning && it.scannedCode != null
            // Only the card mailer scan type gets trouble texts; the rest get empty strings so
            // stale text from a previous state is cleared.
            when(it.scanType){
                ScanType.CARD_MAILER_SCAN -> {
                    binding.troubleTitle.text = getString(R.string.no_card_mailer_barcode)
                    binding.enterIdBtn.text = getString(R.string.enter_4_last_digits_of_the_card)
                }
                else -> {
                    binding.troubleTitle.text = ""
                    binding.enterIdBtn.text = ""
                }
            }
            binding.scannedCode.text = it.scannedCode
        }

        // The extra validation regexp comes from configuration and is passed as given; use cases
        // are bound straight away so the preview is ready before the first scanning state arrives.
        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding.viewFinder,
            configuration.configuration.identifyPICollector.beneficiaryIdentification.additionalBarcodeValidationRegexp
        ).apply {
            bindCameraUseCases()
            // The analyzer is cleared after the first barcode, so one code is read per scan; the
            // observer starts the camera again when scanning becomes true.
            barcodeListener = {
                verificationSharedVM.readBarcodeValues(it.format, it.value, true)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }

        // Stays null when the fragment has no activity; tags are passed with format -1 because
        // they carry no barcode format.
        nfcUtils = activity?.let { activity ->
            NFCUtils(activity).apply {
                onTagRead = {
                    if(state?.scanning == true){
                        verificationSharedVM.readBarcodeValues(-1, it, true)
                    }
                }
            }
        }

        // Set input constraints
        binding.codeInput.filters = binding.codeInput.filters + InputFilter.AllCaps()
        binding.codeInput.addTextChangedListener(ButtonEnableWatcher(this))
        // Set buttons click listeners
        binding.okBtn.setOnClickListener(ScannerClickListener(this, 0))
        // Set camera flash listener
        (flashLayoutBinding.flashOnBtn as Button).setOnClickListener(ScannerControlClickListener(this, 0))
        (flashLayoutBinding.flashOffBtn as Button).setOnClickListener(ScannerClickListener(this, 1))
        binding.scannerCloseBtn.setOnClickListener(ScannerControlClickListener(this, 1))
        binding.resumeScanBtn.setOnClickListener(ScannerClickListener(this, 2))
        binding.enterIdBtn.setOnClickListener(ScannerControlClickListener(this, 2))
        // Set scanner view method clicks
        binding.cameraScanBtn.setOnClickListener(ScannerClickListener(this, 3))
        binding.nfcScanBtn.setOnClickListener(ScannerControlClickListener(this, 3))
        // Hide / Show NFC button based on configuration settings and NFC availability on the device
        binding.scanningMethodSwitchGroup.isVisible = if(configuration.configuration.nfcScanAvailable.verificationNfcScanAvailable){
            if(nfcUtils?.isNfcAvailable()!!){
                verificationSharedVM.currentState().scanType in ScanType.nfcScanTypes
            } else {
                false
            }
        } else { false }
        // Select view
        selectScannerViewType(scannerViewType)
    }
    // endregion

    // region Camera handling bar codes
    fun selectScannerViewType(type : ScannerViewType){
        // The camera branch rebinds the camera, highlights the camera button, shows the viewfinder
        // and stops NFC; both branches reset the shared state so a new scan starts from a clean
        // state.
        if(type == ScannerViewType.CAMERA){
            cameraUtils?.bindCameraUseCases()
            binding.cameraScanBtn.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding.cameraScanBtn.setTextColor(resources.getColor(R.color.white))
            binding.nfcScanBtn.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.nfcScanBtn.setTextColor(resources.getColor(R.color.colorAccent))
            binding.cameraScanGroup.isVisible = true
            (flashLayoutBinding.flashGroup as Group).isVisible = true
            binding.viewFinder.isVisible = true
            binding.nfcScanLayout.root.isVisible = false
            verificationSharedVM.resetState()
            nfcUtils?.stopNFCScanning()
        } else {
            // Waits until the lifecycle is at least CREATED, then releases the camera before NFC
            // scanning starts, so the two scanners are not started together.
            lifecycleScope.launchWhenCreated {
                cameraUtils?.releaseCamera()
                nfcUtils?.startNFCScanning()
            }
            binding.cameraScanBtn.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.cameraScanBtn.setTextColor(resources.getColor(R.color.colorAccent))
            binding.nfcScanBtn.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding.nfcScanBtn.setTextColor(resources.getColor(R.color.white))
            binding.cameraScanGroup.isVisible = false
            (flashLayoutBinding.flashGroup as Group).isVisible = false
            binding.viewFinder.isVisible = false
            binding.nfcScanLayout.root.isVisible = true
            verificationSharedVM.resetState()
        }
    }
    // endregion

    // region Cleanup
    companion object {
        /**
         * First entry of grantResults, matching the single permission requested.
         */
        const val defaultIndex = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the bindings keeps no view references after the view is destroyed; the binding
        // getters then throw until onCreateView runs again.
        _binding = null
        _flashLayoutBinding = null
    }
    // endregion
}
