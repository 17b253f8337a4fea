package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution

import android.view.View
import androidx.annotation.IdRes
import androidx.camera.core.TorchState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.mvvm.BaseViewModel
import androidx.constraintlayout.widget.Group
import binding.FlashLayoutBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.utils.camera.BarcodeResult
import pl.velvenix.wfppit.utils.camera.CameraUtils

/** The names the BF scanner screens read for members that stand elsewhere under other names. */

/** The scanned text of a barcode. */
internal val BarcodeResult.code: String get() = value

/** The flash layout's group and its two buttons. */
internal val FlashLayoutBinding.u: Group get() = flashGroup
internal val FlashLayoutBinding.x: MaterialButton get() = flashOnBtn
internal val FlashLayoutBinding.w: MaterialButton get() = flashOffBtn

/** Turns the torch on when it is off and off when it is on; nothing happens before the camera is bound. */
internal fun CameraUtils.toggleTorch() {
    enableTorch(camera?.cameraInfo?.torchState?.value != TorchState.ON)
}

internal fun CameraUtils.toggleFlashMode() = toggleTorch()

/** Leaves the scanner screen. */
internal fun NavigationController.closeScreen() = navigateUp()

/**
 * The view model of the navigation graph [navGraphId], shared by the screens of that graph, with
 * its navigator and error sink attached to [navController] and [view] as createViewModel does.
 */
internal inline fun <reified VM : BaseViewModel> BaseFragment.getForNavGraph(
    factory: ViewModelProvider.Factory,
    navController: NavController,
    @IdRes navGraphId: Int,
    view: View?,
): VM = createViewModel(
    ViewModelProvider(navController.getBackStackEntry(navGraphId).viewModelStore, factory),
    VM::class.java,
    navController,
    view,
)
