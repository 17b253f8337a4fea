/*
 * Login screen state that holds only a loading flag; withLoading returns a copy with the flag
 * replaced.
 */
package pl.velvenix.wfppit.main

import pl.velvenix.wfppit.mvvm.LoadingState

data class LoginActivityData(
  override val isLoading: Boolean = false
) : LoadingState<LoginActivityData> {

  override fun withLoading(loading: Boolean): LoginActivityData {
    return copy(isLoading = loading)
  }
}
