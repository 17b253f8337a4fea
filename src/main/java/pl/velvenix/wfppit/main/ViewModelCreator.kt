/*
 * Forwards ViewModelCreator.createViewModel calls unchanged to the package-level createViewModel
 * function.
 */
package pl.velvenix.wfppit.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import pl.velvenix.wfppit.mvvm.BaseViewModel

/** [createViewModel] under the object name screens call it by. */
object ViewModelCreator {
    /**
     * The package-qualified call is needed because a bare createViewModel inside this object would
     * resolve to this method and recurse forever.
     */
    fun <T : BaseViewModel> createViewModel(provider: ViewModelProvider, viewModelClazz: Class<T>, navController: NavController, view: View?): T =
        pl.velvenix.wfppit.main.createViewModel(provider, viewModelClazz, navController, view)
}
