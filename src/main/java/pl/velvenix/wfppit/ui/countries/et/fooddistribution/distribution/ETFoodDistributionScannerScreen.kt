/*
 * Camera barcode screen of the food distribution flow, which hands each scanned code to the shared
 * view model and redraws itself from that model's state. onResume asks for the camera permission
 * and sets resume to true, and the observer then restarts barcode analysis. A detected barcode
 * goes to processCode and the analyzer is cleared at once, so scanning stays paused until
 * state.resume is true again. Leaving the view drops the bindings and the CameraUtils instance.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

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
import databinding.FoodDistributionScannerScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.utils.camera.CameraUtils

class ETFoodDistributionScannerScreen : ETFoodDistributionBaseScreen() {

	companion object {
		const val INITIAL_INDEX = 0
	}

	private var _binding: FoodDistributionScannerScreenBinding? = null
	/**
	 * Throws when read before onCreateView or after onDestroyView, because the backing field is
	 * null then.
	 */
	val binding get() = _binding!!
	var cameraUtils: CameraUtils? = null
	private var _flashLayoutBinding: FlashLayoutBinding? = null
	private val flashLayoutBinding get() = _flashLayoutBinding!!
	lateinit var configuration: CountrySessionConfig

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FoodDistributionScannerScreenBinding.inflate(inflater, container, false)
		_flashLayoutBinding = FlashLayoutBinding.bind(binding.root)

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()

		_binding = null
		_flashLayoutBinding = null
		cameraUtils = null
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		// Without the camera permission the scanner is left
		if (requestCode == 1111 && (grantResults.isEmpty() || grantResults[INITIAL_INDEX] != PackageManager.PERMISSION_GRANTED)) {
			// Pops back to the main distribution screen and keeps that screen on the stack.
			getViewModel().navController.popBackStack(R.id.etFoodDistributionScreen, false)
		}
	}

	override fun onResume() {
		super.onResume()

		if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
		}

		val viewModel = getViewModel()
		// Clearing the label and setting resume makes the observer restart barcode analysis each
		// time the screen comes back.
		viewModel.state = viewModel.state.copy(
			resume = true,
			scannedCodeLabel = null
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		observe(getViewModel().liveData) { state ->
			if (state.resume) {
				cameraUtils?.resumeBarcodeScanning()
			} else {
				cameraUtils?.clearBarcodeAnalyzer()
			}

			// Example: resume false, loading false and a label set shows the resume button and the
			// scanned code, and hides the flash controls.
			binding.scannerProgress.isVisible = state.isLoading
			binding.resumeScanBtn.isVisible = !state.resume && !state.isLoading
			flashLayoutBinding.flashGroup.isVisible = state.resume
			binding.scannedCode.isVisible = !state.resume && state.scannedCodeLabel != null
			binding.scannedCode.text = state.scannedCodeLabel
		}

		cameraUtils = CameraUtils(
			requireContext(),
			viewLifecycleOwner,
			binding.viewFinder,
			null
		).apply {
			onCameraReady()
			// Clearing the analyzer right after the hand-off keeps one barcode from being
			// processed again and again while the view model works.
			barcodeListener = { visionBarcode ->
				getViewModel().processCode(
					visionBarcode.value,
					visionBarcode.format
				)

				cameraUtils?.clearBarcodeAnalyzer()
			}
		}


		// += copies the existing filters into a new array, so filters set in the layout stay in
		// force alongside upper-casing.
		binding.codeInput.filters += InputFilter.AllCaps()

		with(binding.codeInput) {
			addTextChangedListener(ScannerCodeTextWatcher(this@ETFoodDistributionScannerScreen))
		}

		binding.okBtn.setOnClickListener(ScannerCodeClickListener(this, 0))
		flashLayoutBinding.flashOnBtn.setOnClickListener(ScannerButtonClickListener(this, 0))
		flashLayoutBinding.flashOffBtn.setOnClickListener(ScannerCodeClickListener(this, 1))
		binding.scannerCloseBtn.setOnClickListener(ScannerButtonClickListener(this, 1))
		binding.resumeScanBtn.setOnClickListener(ScannerCodeClickListener(this, 2))
	}
}
