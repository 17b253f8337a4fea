/*
 * Drives a scanning screen that takes codes from camera barcodes, NFC tags or typed input and
 * passes each one to the view model's processCode. onViewCreated builds the view model and both
 * reader helpers, then observes liveData so each new state redraws progress, flash, resume and
 * finish controls and switches barcode analysis on or off. onResume reapplies navigation
 * arguments, asks for camera permission and restarts NFC in that mode, while onPause stops NFC.
 * applyScannerViewType changes the shared scannerViewType field that the observer, onResume and
 * onPause read. Both bindings exist only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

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
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import binding.FlashLayoutBinding as i7_2

import javax.inject.Inject

import app.injection.ViewModelFactory

import app.ui.binding.SrfScannerScreenBinding

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils

class SRFScannerScreen : BaseFragment() {

    /**
     * Stays null when no activity is attached at onViewCreated, because it is built through
     * activity?.let.
     */
    private var nfcUtils: NFCUtils? = null

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFScannerScreenViewModel>
    @Inject
    lateinit var configuration: CountrySessionConfig

    var binding: SrfScannerScreenBinding? = null
    /**
     * Bound from the same root view as binding, so both point into one view tree and are cleared
     * together.
     */
    private var flashLayoutBinding: i7_2? = null

    lateinit var vm: SRFScannerScreenViewModel
    var cameraUtils: CameraUtils? = null

    /**
     * Current reading mode, CAMERA by default; the observer, onResume and onPause read it to
     * decide whether the camera or NFC is live.
     */
    var scannerViewType = ScannerViewType.CAMERA

    /**
     * Set only on a denial and never cleared here, so onResume stops asking for the permission for
     * the rest of this fragment instance.
     */
    private var cameraPermissionDenied = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SrfScannerScreenBinding.inflate(inflater, container, false).also {
            flashLayoutBinding = i7_2.bind(it.root)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are dropped here, so any binding!! access after this point and before the next
        // onCreateView would throw.
        binding = null
        flashLayoutBinding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // camera permission request
            1111 -> {
                // An empty result array is counted as a denial, the same as an explicit refusal.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionDenied = true
                    vm.resetState()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        arguments?.let {
            // Arguments are read again on every resume, so flowStep and chosenBoxNumber are
            // reapplied after returning from another screen; a missing box key sets
            // chosenBoxNumber to null.
            vm.flowStep = it.getInt("action_type_key")
            vm.setValue(
                    vm.getData()
                        .copy(chosenBoxNumber = it.getString("srf_chosen_box_key"))
            )
        }
        // Permission is requested on resume until it is granted or denied. The answer arrives in
        // onRequestPermissionsResult under the same code, 1111.
        if (!cameraPermissionDenied && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        // Runs on every resume, after the arguments are applied, whatever the mode.
        vm.showLoading()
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
        findNavController().let { navController ->
            vm = createViewModel(
                    ViewModelProvider(this, vmFactory),
                    SRFScannerScreenViewModel::class.java,
                    navController,
                    this.view
            )
        }
        cameraUtils = CameraUtils(requireContext(), viewLifecycleOwner, binding!!.viewFinder, null).also {
            // The analyzer is cleared after each barcode, so one detection yields one processCode
            // call; scanning restarts only when the observer sees resume set in CAMERA mode.
            it.barcodeListener = { barcode ->
                vm.processCode(barcode.value, barcode.format, true)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }
        nfcUtils = activity?.let { NFCUtils(it) }?.also {
            it.onTagRead = { tagId ->
                with(vm.getData()) {
                    // Tags are dropped unless the current state has resume set, which keeps NFC
                    // reads in step with the paused state that the camera path gets by clearing
                    // its analyzer.
                    if (resume) {
                        vm.processCode(tagId, isScanned = true, scannerViewType = ScannerViewType.NFC)
                    }
                }
            }
        }

        // Example: a state with resume false and isLoading false in CAMERA mode hides the flash,
        // shows the resume button, clears the analyzer and shows scannedCodeLabel if it is
        // non-null. The finish button appears once any payment instrument or box is in the state.
        observe(vm.liveData) { state ->
            binding!!.progressBar.isVisible = state.isLoading
            flashLayoutBinding!!.flashGroup.isVisible = state.resume && scannerViewType == ScannerViewType.CAMERA
            binding!!.resumeScanBtn.isVisible = !state.resume && !state.isLoading
            if (state.resume && scannerViewType == ScannerViewType.CAMERA) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            binding!!.scannedCode.text = state.scannedCodeLabel
            binding!!.scannedCode.isVisible = !state.resume && state.scannedCodeLabel != null
            binding!!.finishScanBtn.isVisible = state.scannedPaymentInstruments.isNotEmpty() || state.scannedBoxes.isNotEmpty()
        }
        binding!!.codeInput.run {
            // AllCaps is appended to the existing filters rather than replacing them, so typed
            // codes reach processCode already in upper case.
            filters += InputFilter.AllCaps()
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Text made only of spaces keeps the button disabled, because the check is for
                    // blank text, not just empty text.
                    binding!!.setPiId.isEnabled = !s.isNullOrBlank()
                }
            })
        }
        binding!!.setPiId.setOnClickListener {
            val enteredPiCode = binding!!.codeInput.text.toString()
            if (enteredPiCode.isNotEmpty()) {
                // Typed codes use processCode's default arguments, while the camera and NFC paths
                // pass isScanned as true.
                vm.processCode(enteredPiCode)
                binding!!.codeInput.setText("")
                requireActivity().hideKeyboard()
            }
        }
        flashLayoutBinding!!.flashOnBtn.setOnClickListener {
            cameraUtils?.enableTorch(true)
        }
        flashLayoutBinding!!.flashOffBtn.setOnClickListener {
            cameraUtils?.enableTorch(false)
        }
        binding!!.scannerCloseBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        binding!!.resumeScanBtn.setOnClickListener {
            vm.showLoading()
        }
        binding!!.finishScanBtn.setOnClickListener {
            // Finishing is handed to SRFScannerNavigationListener with this fragment and the value
            // 2.
            SRFScannerNavigationListener(this, 2).onClick(it)
        }
        // The mode switch is shown only when the device reports NFC and the country configuration
        // enables it; otherwise the user stays in the mode already set.
        binding!!.scanningMethodSwitchGroup.isVisible = nfcUtils?.isNfcAvailable()!! && configuration.configuration.scanning.nfcEnabled
        // Applied once at view creation so the buttons and visible layout match the stored mode.
        applyScannerViewType(scannerViewType)
        binding!!.cameraScanBtn.setOnClickListener {
            applyScannerViewType(ScannerViewType.CAMERA)
            vm.showLoading()
        }
        binding!!.nfcScanBtn.setOnClickListener {
            applyScannerViewType(ScannerViewType.NFC)
            vm.showLoading()
        }
    }

    fun applyScannerViewType(scannerViewType: ScannerViewType) {
        this.scannerViewType = scannerViewType
        if (scannerViewType == ScannerViewType.CAMERA) {
            // In camera mode the camera is readied first, and NFC is stopped at the end of this
            // branch.
            cameraUtils?.onCameraReady()
            binding!!.cameraScanBtn.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding!!.cameraScanBtn.setTextColor(resources.getColor(R.color.white))
            binding!!.nfcScanBtn.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.nfcScanBtn.setTextColor(resources.getColor(R.color.colorAccent))
            binding!!.cameraScanGroup.isVisible = true
            flashLayoutBinding!!.flashGroup.isVisible = true
            binding!!.viewFinder.isVisible = true
            binding!!.nfcScanLayout.root.isVisible = false
            vm.showLoading()
            nfcUtils?.stopNFCScanning()
        } else {
            // the camera has to be released before NFC scanning starts
            lifecycleScope.launchWhenCreated {
                // Runs in a coroutine tied to the lifecycle, so NFC starts only after stopCamera
                // has returned.
                cameraUtils?.stopCamera()
                nfcUtils?.startNFCScanning()
            }
            binding!!.cameraScanBtn.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.cameraScanBtn.setTextColor(resources.getColor(R.color.colorAccent))
            binding!!.nfcScanBtn.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding!!.nfcScanBtn.setTextColor(resources.getColor(R.color.white))
            binding!!.cameraScanGroup.isVisible = false
            flashLayoutBinding!!.flashGroup.isVisible = false
            binding!!.viewFinder.isVisible = false
            binding!!.nfcScanLayout.root.isVisible = true
            vm.showLoading()
        }
    }
}
