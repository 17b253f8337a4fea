/*
 * Holds screen state made of a loading flag and two sync text fields; withLoading copies it
 * changing only isLoading, so the sync fields survive loading toggles.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import pl.velvenix.wfppit.mvvm.LoadingState

data class ChooseTypeScreenData(
  override val isLoading: Boolean = false,
  val lastSyncTime: String? = null,
  val lastFailedSyncTime: String? = null
) : LoadingState<ChooseTypeScreenData> {
  override fun withLoading(isLoading: Boolean): ChooseTypeScreenData = copy(isLoading = isLoading)
}
