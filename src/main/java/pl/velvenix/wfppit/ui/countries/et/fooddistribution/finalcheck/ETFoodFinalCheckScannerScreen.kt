/*
 * Scans beneficiary codes with the camera for the final check. A code can also be typed in. The
 * view model's resume flag drives the screen. onResume sets it to true and the observer then
 * restarts barcode analysis. When a barcode arrives, it goes to processCode and analysis stops
 * until the state resumes again. If camera permission is refused, the screen pops back to the
 * final-check screen.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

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
import binding.FlashLayoutBinding
import app.ui.binding.ScannerScreenBinding
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.utils.camera.CameraUtils

class ETFoodFinalCheckScannerScreen : ETFoodFinalCheckBaseScreen() {

    @Inject
    lateinit var configuration: CountrySessionConfig
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: ScannerScreenBinding? = null
    private var flashLayoutBinding: FlashLayoutBinding? = null
    var cameraUtils: CameraUtils? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ScannerScreenBinding.inflateFoodDistributionScannerScreen(inflater, container)
        // The flash controls are bound on the same root view as the scanner layout.
        flashLayoutBinding = FlashLayoutBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        flashLayoutBinding = null
        cameraUtils = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Leave the scanner when the camera permission was not granted
        if (requestCode == 1111
            && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
        ) {
            // The pop is not inclusive, so the final-check screen stays on top.
            getFlowViewModel().navigator.popBackStack(R.id.etFoodFinalCheckScreen, false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Runs on every resume while permission is missing, so returning to the screen asks
            // again.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        val data = getFlowViewModel()
        // Each return to the screen restarts scanning and clears the last scanned code label.
        data.setState(data.getState().copy(resume = true).copy(scannedCodeLabel = null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?. calls skip the camera step for any update that arrives before cameraUtils is
        // assigned below. The resume button shows only while scanning is paused and nothing is
        // loading. The scanned code shows only while paused with a label set.
        observe(getFlowViewModel().liveData) {
            if (it.resume) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            binding!!.scannerProgress.isVisible = it.isLoading
            binding!!.resumeScanBtn.isVisible = !it.resume && !it.isLoading
            flashLayoutBinding!!.flashGroup.isVisible = it.resume
            binding!!.scannedCode.isVisible = !it.resume && it.scannedCodeLabel != null
            binding!!.scannedCode.text = it.scannedCodeLabel
        }

        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding!!.viewFinder,
            null
        ).apply {
            onCameraReady()
            // Clearing the analyzer after handing off a code is the same step the observer takes
            // when resume is false.
            barcodeListener = { barcode ->
                getFlowViewModel().processCode(barcode.value, barcode.format)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }

        // += appends AllCaps, so any filters already set on the input are kept.
        binding!!.codeInput.filters += InputFilter.AllCaps()
        binding!!.codeInput.addTextChangedListener(CodeInputTextWatcher(this))
        binding!!.okBtn.setOnClickListener(ScannerScreenClickListener(this, 0))
        flashLayoutBinding!!.flashOnBtn.setOnClickListener(ScannerCameraClickListener(this, 0))
        binding!!.scannerCloseBtn.setOnClickListener(ScannerCameraClickListener(this, 1))
        flashLayoutBinding!!.flashOffBtn.setOnClickListener(ScannerScreenClickListener(this, 1))
        binding!!.resumeScanBtn.setOnClickListener(ScannerScreenClickListener(this, 2))
    }

}
