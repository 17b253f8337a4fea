/*
 * Reads a beneficiary code either from the camera or from a typed input and passes it to the
 * shared view model's processCode. onCreateView inflates the views, onViewCreated renders each
 * state and wires the camera and buttons, and onDestroyView drops every view reference. Scanning
 * is paused and resumed through the state's resume flag: a detected barcode clears the analyzer,
 * and onResume or the resume button sets the flag back to true.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import binding.FlashLayoutBinding as i7_2
import app.ui.binding.ScannerScreenBinding
import javax.inject.Inject
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.utils.camera.CameraUtils

class NEPersonalIdVerifyScannerScreen : NEPersonalIdVerifyBaseScreen() {

    /**
     * Non-null only between onCreateView and onDestroyView, and dereferenced with !! throughout.
     */
    var binding: ScannerScreenBinding? = null
    var flashLayoutBinding: i7_2? = null
    /**
     * Callers use safe calls, so torch and scanning requests made while it is null are ignored.
     */
    var cameraUtils: CameraUtils? = null

    @Inject
    lateinit var configuration: CountrySessionConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScannerScreenBinding.inflateScannerScreen(inflater, container)
        flashLayoutBinding = i7_2.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        this.flashLayoutBinding = null
        this.cameraUtils = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Leave the scanner when the camera permission was not granted
        if (requestCode == 1111) {
            if (!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                viewModel.navigator.navigateUp()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 1111)
        }
        // Set on every resume, so the observer restarts barcode scanning when the screen comes
        // back.
        viewModel.value = viewModel.value.withResume(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With resume false and isLoading false the resume button shows; with resume true the
        // flash group shows and both the resume button and the code label hide; the label also
        // needs a non-null scannedCodeLabel.
        observe(viewModel.liveData) {
            if (it.resume) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            binding!!.apply {
                scannedCode.text = it.scannedCodeLabel
                scannerProgress.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                resumeScanBtn.visibility = if (!it.resume && !it.isLoading) View.VISIBLE else View.GONE
                (flashLayoutBinding!!.flashGroup as Group).visibility = if (it.resume) View.VISIBLE else View.GONE
                scannedCode.visibility = if (!it.resume && it.scannedCodeLabel != null) View.VISIBLE else View.GONE
            }
        }
        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding!!.viewFinder,
            configuration.configuration.identifyPICollector.beneficiaryIdentification.additionalBarcodeValidationRegexp
        ).apply {
            onCameraReady()
            // Each detected barcode goes to processCode and the analyzer is then cleared, so no
            // further barcode is handled until resume turns true again.
            barcodeListener = {
                viewModel.processCode(it.value)
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }
        binding!!.apply {
            // Appends to the existing filters, so typed letters reach processCode in upper case.
            codeInput.filters = codeInput.filters.plus(InputFilter.AllCaps())
            codeInput.addTextChangedListener(
                NEPersonalIdCodeTextWatcher(
                    this@NEPersonalIdVerifyScannerScreen
                )
            )
            okBtn.setOnClickListener(NEPersonalIdScannerClickListener(this@NEPersonalIdVerifyScannerScreen, 0))
            flashLayoutBinding!!.apply {
                (flashOnBtn as Button).setOnClickListener(
                    NEPersonalIdScannerActionListener(this@NEPersonalIdVerifyScannerScreen, 0)
                )
                (flashOffBtn as Button).setOnClickListener(
                    NEPersonalIdScannerClickListener(this@NEPersonalIdVerifyScannerScreen, 1)
                )
            }
            scannerCloseBtn.setOnClickListener(NEPersonalIdScannerActionListener(this@NEPersonalIdVerifyScannerScreen, 1))
            resumeScanBtn.setOnClickListener(NEPersonalIdScannerClickListener(this@NEPersonalIdVerifyScannerScreen, 2))
        }
    }
}
