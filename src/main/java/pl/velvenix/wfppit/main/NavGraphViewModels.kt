package pl.velvenix.wfppit.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.WeakNavControllerViewModelNavigator
import pl.velvenix.wfppit.mvvm.WeakSnackbarMessenger

/**
 * A view model a navigation graph shares gets the screen's navigation, and the screen's messages once it has a view,
 * as createViewModel hands them; without it the view model's navigation only waits in its default controller.
 */
fun <VM : ViewModel> Fragment.attachToScreen(vm: VM): VM = vm.also {
    if (it is BaseViewModel) {
        it.navigator = WeakNavControllerViewModelNavigator(findNavController())
        view?.let { v -> it.errorSink = WeakSnackbarMessenger(v) }
    }
}
