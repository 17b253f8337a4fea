/*
 * Runs the camera screen that reads a household code, either from a scanned barcode or typed into
 * a field, and hands it to the flow's view model through processCode. onCreateView checks that
 * each required view exists and builds the binding, throwing with the first missing view's id
 * otherwise. onViewCreated gets the view model, observes its state to pause or resume the camera
 * and to show or hide controls, and creates CameraUtils, whose barcode callback submits the code
 * and pauses scanning. onResume asks for camera permission when it is missing and sets isScanning
 * to true; a denied request navigates back. onDestroyView drops every view reference.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import binding.FlashLayoutBinding as i7_2
import com.google.android.material.button.MaterialButton
import app.ui.binding.BFHouseholdScannerBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView
import pl.velvenix.wfppit.utils.camera.CameraUtils

class JOScannerScreen: BaseFragment() {

    /**
     * Passed with the flow's graph id to getForNavGraph in onViewCreated to obtain the view model.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<JOVerificationSharedFlowViewModel>

    /**
     * Supplies the additional barcode validation regexp handed to CameraUtils.
     */
    @Inject
    lateinit var configuration: CountrySessionConfig
    private var _binding: BFHouseholdScannerBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    val binding get() = _binding!!
    /**
     * Bound to the same inflated root as the main binding, so the flash buttons and group come
     * from this screen's layout.
     */
    private var flashLayoutBinding: i7_2? = null
    /**
     * Nullable so that listeners calling it with ?. do nothing once onDestroyView has cleared it.
     */
    var cameraUtils: CameraUtils? = null

    /**
     * Assigned in onViewCreated; onResume and onRequestPermissionsResult read it and would throw
     * if they ran before that assignment.
     */
    lateinit var viewModel: JOVerificationSharedFlowViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.jo_scanner_screen, container, false)
        // Id of the view that is checked next; reported if it is missing
        var missingId = R.id.cameraOverlay
        // Views are looked up in a fixed order and missingId is advanced before each lookup, so
        // the exception names the first absent one; for example, if codeInput is missing,
        // missingId still holds R.id.codeInput when the chain falls through.
        if (ViewBindings.findChildViewById<CameraOverlayView>(view, R.id.cameraOverlay) != null) {
            missingId = R.id.cameraScanGroup
            // cameraScanGroup and progressBar are only checked for presence and are not passed
            // into the binding.
            if (ViewBindings.findChildViewById<Group>(view, R.id.cameraScanGroup) != null) {
                missingId = R.id.codeInput
                val codeInput = ViewBindings.findChildViewById<EditText>(view, R.id.codeInput)
                if (codeInput != null) {
                    missingId = R.id.okBtn
                    val okBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.okBtn)
                    if (okBtn != null) {
                        missingId = R.id.progressBar
                        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) != null) {
                            missingId = R.id.resumeScanBtn
                            val resumeScanBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.resumeScanBtn)
                            if (resumeScanBtn != null) {
                                missingId = R.id.scannedCode
                                val scannedCode = ViewBindings.findChildViewById<TextView>(view, R.id.scannedCode)
                                if (scannedCode != null) {
                                    missingId = R.id.scannerCloseBtn
                                    val scannerCloseBtn = ViewBindings.findChildViewById<ImageButton>(view, R.id.scannerCloseBtn)
                                    if (scannerCloseBtn != null) {
                                        missingId = R.id.scannerProgress
                                        val scannerProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.scannerProgress)
                                        if (scannerProgress != null) {
                                            missingId = R.id.viewFinder
                                            val viewFinder = ViewBindings.findChildViewById<PreviewView>(view, R.id.viewFinder)
                                            if (viewFinder != null) {
                                                // Throws ClassCastException if the layout's root is
                                                // not a ConstraintLayout.
                                                val root = view as ConstraintLayout
                                                _binding = BFHouseholdScannerBinding(
                                                    root,
                                                    codeInput,
                                                    okBtn,
                                                    resumeScanBtn,
                                                    scannedCode,
                                                    scannerCloseBtn,
                                                    scannerProgress,
                                                    viewFinder,
                                                    2
                                                )
                                                flashLayoutBinding = i7_2.bind(root)
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty result array counts as a denial, so the screen is left in that case too.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                viewModel.navigateBack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume while the permission is not granted; the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }

        // isScanning is set whether or not permission has been granted yet.
        viewModel.state = viewModel.state.copy(isScanning = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getForNavGraph(R.id.jo_verification_flow_navigation, vmFactory)

        observe(
            viewModel.liveData
        ) {
            // The camera follows isScanning; while cameraUtils is still null, ?. skips these
            // calls.
            if (it.isScanning) {
                cameraUtils?.resumeScanning()
            } else {
                cameraUtils?.pauseScanning()
            }
            binding.scannerProgress.isVisible = it.isLoading
            // The resume button shows only when both flags are false; for example, isScanning
            // false with isLoading true hides it and shows scannerProgress instead.
            binding.resumeScanBtn.isVisible = !it.isScanning && !it.isLoading
            (flashLayoutBinding!!.flashGroup as Group).isVisible = it.isScanning
            // The scanned code is shown only while scanning is paused and a code is present.
            binding.scannedCode.isVisible = !it.isScanning && it.scannedCode != null
            binding.scannedCode.text = it.scannedCode
        }

        // Bound to viewLifecycleOwner and the preview view, so the camera is tied to this view's
        // lifetime rather than the fragment's.
        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding.viewFinder,
            configuration.configuration.identifyPICollector.beneficiaryIdentification.additionalBarcodeValidationRegexp
        ).apply {
            setup()
            // Each barcode is submitted and scanning is paused, so no further barcodes arrive
            // until the observer or a button resumes it.
            callback = { barcode ->
                viewModel.processCode(barcode.value)
                cameraUtils?.pauseScanning()
            }
        }

        // += keeps any filters already on the field and adds upper-casing.
        binding.codeInput.filters += InputFilter.AllCaps()
        binding.codeInput.addTextChangedListener(JOScannerCodeTextWatcher(this))
        // Typed codes take the same processCode path as scanned ones.
        binding.okBtn.setOnClickListener {
            viewModel.processCode(binding.codeInput.text.toString())
        }

        (flashLayoutBinding!!.flashOnBtn as Button).setOnClickListener {
            // Turning the flash on also resumes scanning before enabling the torch.
            cameraUtils?.resumeScanning()
            cameraUtils?.enableTorch(true)
        }

        (flashLayoutBinding!!.flashOffBtn as Button).setOnClickListener {
            cameraUtils?.enableTorch(false)
        }

        binding.scannerCloseBtn.setOnClickListener {
            cameraUtils?.pauseScanning()
            viewModel.navigateBack()
        }

        binding.resumeScanBtn.setOnClickListener {
            // Only the state changes here; the observer above is what calls resumeScanning once
            // this state comes through liveData.
            viewModel.state = viewModel.state.copy(isScanning = true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, and the ?. calls on cameraUtils become no-ops.
        _binding = null
        flashLayoutBinding = null
        cameraUtils = null
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the camera request.
         */
        private const val REQUEST_CAMERA_PERMISSION = 1111
    }
}
