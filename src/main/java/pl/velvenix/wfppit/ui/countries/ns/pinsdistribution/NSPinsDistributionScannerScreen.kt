/*
 * Runs a camera barcode scanner for pins distribution. On each resume it requests camera
 * permission if needed and reads the selected Document from the arguments. Each barcode that
 * CameraUtils reports goes to viewModel.processCode together with that document. Each state
 * emission then decides whether the analyzer runs and which views show. The bindings and
 * cameraUtils exist only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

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
import binding.FlashLayoutBinding as i7_2
import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding as DistributeScreensBinding
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.camera.CameraUtils

class NSPinsDistributionScannerScreen : AbstractScreenFragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Set from the "selected_item_key" argument in onResume and sent with every scanned code; if
     * the argument is missing, the previous value stays.
     */
    var selectedDocument: Document? = null
    /**
     * Set to CAMERA only at the end of onViewCreated; the state observer and the barcode listener
     * both compare against it.
     */
    lateinit var scannerViewType: ScannerViewType
    var scannerBinding: DistributeScreensBinding? = null
    private var flashLayoutBinding: i7_2? = null
    var cameraUtils: CameraUtils? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        scannerBinding = DistributeScreensBinding.inflate(inflater, container, false)
        // This second binding is bound to the root view that was just inflated, not inflated
        // separately, so it shares that view's lifetime.
        flashLayoutBinding = i7_2.bind(scannerBinding!!.rootLayout)
        return scannerBinding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling these drops references to the destroyed view hierarchy; any later `!!` access on
        // them throws a NullPointerException.
        scannerBinding = null
        flashLayoutBinding = null
        cameraUtils = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Leave the screen when the camera permission was not granted
        if (requestCode == 1111 &&
            (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
        ) {
            // An empty grantResults, which Android delivers when the request is interrupted, also
            // counts as denial; other request codes are ignored.
            viewModel.navigator.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so permission revoked while away is requested again; the answer
        // comes back to onRequestPermissionsResult under code 1111.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        // The cast throws ClassCastException if anything other than a Document is stored under
        // this key.
        arguments?.let {
            it.getSerializable("selected_item_key")?.let { serializable ->
                selectedDocument = serializable as Document
            }
        }
        viewModel.clearSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.state) { state ->
            val isScannerActive = state.isScannerActive
            // The analyzer runs only when the state is active and the mode is CAMERA; otherwise it
            // is detached, so no codes are reported.
            if (isScannerActive && scannerViewType == ScannerViewType.CAMERA) {
                cameraUtils?.resumeBarcodeScanning()
            } else {
                cameraUtils?.clearBarcodeAnalyzer()
            }

            scannerBinding!!.apply {
                scannerProgress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                // Example: isScannerActive=false and isLoading=false shows the button; if either
                // is true, it is hidden.
                resumeScanButton.visibility = if (isScannerActive || state.isLoading) View.GONE else View.VISIBLE
                (flashLayoutBinding!!.u as Group).visibility = if (isScannerActive && scannerViewType == ScannerViewType.CAMERA) View.VISIBLE else View.GONE
                bottomLayout.visibility = View.GONE
                codeInput.visibility = View.VISIBLE
                okButton.visibility = View.VISIBLE
                // The last code is shown only after scanning has stopped and a code exists.
                scannedCode.visibility = if (!isScannerActive && state.scannedCode != null)
                    View.VISIBLE
                else
                    View.GONE
                troubleTitle.text = ""
                enterIdButton.text = ""
                scannedCode.text = state.scannedCode
            }
        }
        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            scannerBinding!!.viewFinder,
            configuration.current().scanner.camera.mode
        ).apply {
            // Each detection is sent once: the analyzer is cleared right after processCode, and
            // scanning restarts only when a later active state arrives in CAMERA mode.
            barcodeListener = { data ->
                viewModel.processCode(
                    data.value,
                    true,
                    scannerViewType,
                    data.format,
                    selectedDocument
                )
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }
        scannerBinding!!.codeInput.apply {
            // Appending keeps any filters already set on the field, and typed text is upper-cased
            // before the text watcher sees it.
            filters += InputFilter.AllCaps()
            addTextChangedListener(
                NSPinsDistributionScannerTextWatcher(this@NSPinsDistributionScannerScreen)
            )
        }
        // The listener classes take this screen plus an int, so one class can serve several
        // buttons, told apart by that number.
        scannerBinding!!.okButton.setOnClickListener(
            NSPinsDistributionScannerActionListener(
                this, 0
            )
        )
        flashLayoutBinding!!.apply {
            (x as Button).setOnClickListener(
                NSPinsDistributionScannerCameraListener(this@NSPinsDistributionScannerScreen, 0)
            )
            (w as Button).setOnClickListener(
                NSPinsDistributionScannerActionListener(this@NSPinsDistributionScannerScreen, 1)
            )
        }
        scannerBinding!!.apply {
            scannerCloseButton.setOnClickListener(
                NSPinsDistributionScannerCameraListener(this@NSPinsDistributionScannerScreen, 1)
            )
            resumeScanButton.setOnClickListener(
                NSPinsDistributionScannerActionListener(this@NSPinsDistributionScannerScreen, 2)
            )
            scanningMethodSwitchGroup.visibility = View.GONE
        }
        // Called after barcodeListener is set, so the first detection already has a handler.
        cameraUtils?.onCameraReady()
        scannerBinding!!.apply {
            cameraScanGroup.visibility = View.VISIBLE
            (flashLayoutBinding!!.u as Group).visibility = View.VISIBLE
            viewFinder.visibility = View.VISIBLE

            nfcScanLayout.root.visibility = View.GONE

        }
        viewModel.clearSelection()
        scannerViewType = ScannerViewType.CAMERA
    }


}
