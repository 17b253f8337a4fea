package pl.velvenix.wfppit.ui.countries.td.distribution

import androidx.lifecycle.LiveData
import binding.FlashLayoutBinding
import com.google.android.material.button.MaterialButton
import androidx.constraintlayout.widget.Group
import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.camera.BarcodeResult

// The names the TD scanner screen and its listeners read the scanner views, state and navigation by.

/** Leaves the scanner for the screen that opened it. */
internal fun NavigationController.goBack() = navigateUp()

/** Scanning goes on: the scan is resumed and the last scanned label cleared. */
internal fun BaseTDDistributeViewModel.resumeScanning() = resetScanning()

/** The flow's state as the scanner observes it. */
internal val BaseTDDistributeViewModel.sharedData: LiveData<TDDistributeSharedData> get() = liveData

/** The flow's current state. */
internal fun BaseTDDistributeViewModel.currentSharedData(): TDDistributeSharedData = value

/** The scanned text of a barcode. */
internal val BarcodeResult.code: String get() = value

/** Switches the scanner to camera or NFC, with the buttons and views of that mode. */
internal fun TDDistributeScannerScreen.applyScannerViewType(viewType: ScannerViewType) = selectScannerViewType(viewType)

/** The button that submits a typed code. */
internal val DistributeScannerScreenBinding.okButton: MaterialButton get() = okBtn

/** The flash views under the short names the scanner screen reads. */
internal val FlashLayoutBinding.u: Group get() = flashGroup
internal val FlashLayoutBinding.x: MaterialButton get() = flashOnBtn
internal val FlashLayoutBinding.w: MaterialButton get() = flashOffBtn
