/*
 * Scans a barcode with the camera, or accepts a code typed in by hand, for the search-by flow.
 * onResume requests camera permission when it is missing and sets the resume flag, and a denied
 * request navigates back. In onViewCreated, an observer on the view model's live data starts or
 * stops the analyzer and sets which controls are visible. A CameraUtils instance uses the barcode
 * format from the country configuration and forwards each detected barcode to
 * viewModel.processCode. Both bindings and cameraUtils are cleared in onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import binding.FlashLayoutBinding as i7_2

import javax.inject.Inject

import app.searchverify.SearchByZenraVikData
import app.ui.binding.ScannerScreenBinding
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.utils.camera.CameraUtils

class NESearchByScannerScreen : NESearchByBaseFragment() {

    companion object {
        /**
         * Used both to request the camera permission and to recognise its result.
         */
        private const val REQUEST_CAMERA_PERMISSION_CODE = 1111
    }

    var binding: ScannerScreenBinding? = null
    private var flashLayoutBinding: i7_2? = null
    val args by navArgs<NESearchByScannerScreenArgs>()
    /**
     * Created in onViewCreated; the barcode listener reads it through ?. so that it does nothing
     * once it has been cleared.
     */
    var cameraUtils: CameraUtils? = null

    @Inject
    lateinit var configuration: CountrySessionConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScannerScreenBinding.inflateScannerScreen(inflater, container)
        // The flash controls are bound from the scanner layout's own root, so both bindings share
        // one view tree.
        flashLayoutBinding = i7_2.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        flashLayoutBinding = null
        cameraUtils = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty grantResults array, as with a cancelled request, counts as a denial, the same
        // as an explicit denial.
        if (requestCode == REQUEST_CAMERA_PERMISSION_CODE &&
            (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
        ) {
            viewModel.navigator.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Runs on every resume while the permission is missing.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION_CODE)
        }
        // Setting resume to true makes the observer restart barcode scanning.
        viewModel.value = viewModel.value.withResume(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.liveData) {
            (it as SearchByZenraVikData).let {
                // A false resume flag detaches the analyzer, so no new barcodes are read while
                // paused.
                if (it.resume) {
                    cameraUtils?.resumeBarcodeScanning()
                } else {
                    cameraUtils?.clearBarcodeAnalyzer()
                }
                binding!!.scannedCode.text = it.scannedCodeLabel
                val scannerLoading = it.isLoading
                binding!!.scannerProgress.isVisible = scannerLoading
                // Shown only when paused and not loading; for example, resume = false and
                // isLoading = true hides it.
                binding!!.resumeScanBtn.isVisible = !it.resume && !scannerLoading
                (flashLayoutBinding!!.flashGroup as Group).isVisible = it.resume
                // The scanned label is shown only while paused and only when a label exists.
                binding!!.scannedCode.isVisible = !it.resume && it.scannedCodeLabel != null
            }
        }

        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding!!.viewFinder,
            configuration.current().scanner.settings.barcodeFormat
        ).apply {
            onCameraReady()
            // After each barcode is handed to processCode, the analyzer is cleared, so one
            // detection is processed until resume becomes true again.
            barcodeListener = { barcode ->
                viewModel.processCode(
                    code = barcode.value,
                    type = barcode.format,
                    selectedDocument = args.selectedDocument,
                    isScanned = true
                )
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }
        // plus appends AllCaps and keeps any filters that were already on the field.
        binding!!.codeInput.filters = binding!!.codeInput.filters.plus(InputFilter.AllCaps())
        binding!!.codeInput.addTextChangedListener(NESearchByScannerTextWatcher(this))
        binding!!.okBtn.setOnClickListener(NESearchByScannerClickListener(this, 0))
        (flashLayoutBinding!!.flashOnBtn as Button).setOnClickListener(
            NESearchByScannerFlashClickListener(
                this,
                0
            )
        )
        (flashLayoutBinding!!.flashOffBtn as Button).setOnClickListener(
            NESearchByScannerClickListener(
                this,
                1
            )
        )
        binding!!.scannerCloseBtn.setOnClickListener(
            NESearchByScannerFlashClickListener(this, 1)
        )

        binding!!.resumeScanBtn.setOnClickListener(
            NESearchByScannerClickListener(
                this,
                2
            )
        )
        // Called last, after the observer and all listeners are in place.
        viewModel.setBeneficiariesList()
    }
}
