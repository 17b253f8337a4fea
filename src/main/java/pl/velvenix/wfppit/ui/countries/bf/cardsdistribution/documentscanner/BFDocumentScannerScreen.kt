/*
 * Shows a camera barcode scanner with a manual code field, and sends every scanned or typed code
 * to BFDocumentScannerViewModel.processCode. onResume asks for the camera permission if it is
 * missing and sets state.resume to true. The liveData observer then restarts or clears barcode
 * analysis and shows or hides the progress bar, resume button, flash controls and scanned-code
 * label from that state. A detected barcode clears the analyzer after processing, and
 * resumeScanBtn sets resume back to true with the label cleared.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import binding.FlashLayoutBinding as i7_2
import app.ui.binding.ScannerScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.utils.camera.CameraUtils
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.closeScreen
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.code
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.toggleFlashMode
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.u
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.w
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.x

class BFDocumentScannerScreen : BaseFragment() {

  @Inject lateinit var viewModelFactory: ViewModelFactory<BFDocumentScannerViewModel>
  @Inject lateinit var configuration: CountrySessionConfig

  lateinit var viewModel: BFDocumentScannerViewModel

  private val navArgs: BFDocumentScannerScreenArgs by navArgs()

  /**
   * Nullable so onDestroyView can drop the view reference; every !! use below assumes access only
   * between onCreateView and onDestroyView.
   */
  var binding: ScannerScreenBinding? = null
  private var flashLayoutBinding: i7_2? = null
  var cameraUtils: CameraUtils? = null

  companion object {
    const val DEFAULT_FLAG = 0
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ScannerScreenBinding.inflateScannerScreen(inflater, container)
    // Binds the flash layout from the same root, so both bindings point into one view hierarchy.
    flashLayoutBinding = i7_2.bind(binding!!.root)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    flashLayoutBinding = null
    // With cameraUtils null, the cameraUtils?. calls in the listeners do nothing after the view is
    // destroyed.
    cameraUtils = null
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // 1111 matches the request code passed to requestPermissions in onResume; results for other
    // request codes are ignored.
    if (requestCode == 1111) {
      // An empty result array is treated as a denial, so it also closes the screen.
      if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        viewModel.navigator.closeScreen()
      }
    }
  }

  override fun onResume() {
    super.onResume()

    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) !=
        PackageManager.PERMISSION_GRANTED
    ) {
      // The answer arrives later in onRequestPermissionsResult; the state update below runs
      // whether or not permission is already granted.
      requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
    }
    // viewModel is already set because onViewCreated runs before onResume; copy keeps the other
    // state fields unchanged.
    viewModel.state = viewModel.state.copy(resume = true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val appViewModelFactory = viewModelFactory
    val navController: NavController = findNavController()
    val fragmentView = this.view

    // The view model is scoped to the cards distribution flow navigation graph
    val cardsFlowMainNavBackStackEntry by lazy {
      // Lazy, so the entry is looked up only when viewModelStore() first runs; getBackStackEntry
      // throws if that graph is not on the back stack.
      findNavController().getBackStackEntry(R.id.bf_cards_distribution_flow_navigation)
    }
    val viewModelStore = { cardsFlowMainNavBackStackEntry.viewModelStore }
    viewModel =
      createViewModel(
        ViewModelProvider(viewModelStore(), appViewModelFactory),
        BFDocumentScannerViewModel::class.java,
        navController,
        fragmentView
      )

    // Hands the navigation argument to the shared view model before any code can be processed.
    viewModel.cardsTeldaTixData = navArgs.cardsTeldaTixData
    viewModel.liveData.observe {
      // resume true means live scanning; false means a code was handled and scanning waits for
      // resumeScanBtn.
      if (it.resume) {
        cameraUtils?.resumeBarcodeScanning()
      } else {
        cameraUtils?.clearBarcodeAnalyzer()
      }
      binding!!.scannerProgress.visibility = if (it.isLoading) View.VISIBLE else View.GONE
      // Example: resume false and isLoading true shows only the progress bar; once isLoading turns
      // false, the resume button appears instead.
      binding!!.resumeScanBtn.visibility = if (!it.resume && !it.isLoading) View.VISIBLE else View.GONE
      (flashLayoutBinding!!.u as Group).visibility = if (it.resume) View.VISIBLE else View.GONE
      binding!!.scannedCode.text = it.scannedCodeLabel
      // The label is shown only while scanning is paused and a label exists.
      binding!!.scannedCode.visibility =
        if (!it.resume && it.scannedCodeLabel != null) View.VISIBLE else View.GONE
    }
    cameraUtils =
      CameraUtils(
        requireContext(),
        viewLifecycleOwner,
        binding!!.viewFinder,
        configuration.configuration.scannerConfig.camera.cameraOption
      )
        .apply {
          onCameraReady()
          // Barcode analysis is cleared right after a code goes to processCode and restarts only
          // when a state with resume true reaches the observer.
          barcodeListener = {
            viewModel.processCode(it.code)
            cameraUtils?.clearBarcodeAnalyzer()
          }
        }
    with(binding!!) {
      with(codeInput) {
        // Appends AllCaps to the existing filters instead of replacing them, so typed codes reach
        // processCode in upper case.
        filters = filters + InputFilter.AllCaps()
        addTextChangedListener(ScannerCodeTextWatcher(this@BFDocumentScannerScreen))
      }
      okBtn.setOnClickListener {
        viewModel.processCode(codeInput.text.toString())
      }
      (flashLayoutBinding!!.x as Button).setOnClickListener {
        cameraUtils?.toggleFlashMode()
      }
      (flashLayoutBinding!!.w as Button).setOnClickListener {
        viewModel.navigator.closeScreen()
      }
      scannerCloseBtn.setOnClickListener { viewModel.navigator.closeScreen() }
      resumeScanBtn.setOnClickListener {
        // Clearing scannedCodeLabel together with resume hides the previous result while the
        // observer restarts scanning.
        viewModel.state = viewModel.state.copy(resume = true, scannedCodeLabel = null)
      }
    }
  }
}
