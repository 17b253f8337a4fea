/*
 * Gets a view model from a ViewModelProvider and wires in navigation and error reporting before
 * returning it.
 */
package pl.velvenix.wfppit.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.NoViewMessenger
import pl.velvenix.wfppit.mvvm.WeakNavControllerViewModelNavigator
import pl.velvenix.wfppit.mvvm.WeakSnackbarMessenger

fun <T : BaseViewModel> createViewModel(
  provider: ViewModelProvider,
  viewModelClazz: Class<T>,
  navController: NavController,
  view: View?
): T {
  // The provider returns the stored instance when one exists, so each call replaces that
  // instance's navigator and errorSink.
  val viewModel: T = provider.get(viewModelClazz)
  viewModel.navigator = WeakNavControllerViewModelNavigator(navController)
  // With no view, errors go to NoViewMessenger instead of a snackbar.
  viewModel.errorSink = view?.let { WeakSnackbarMessenger(it) } ?: NoViewMessenger()
  return viewModel
}
