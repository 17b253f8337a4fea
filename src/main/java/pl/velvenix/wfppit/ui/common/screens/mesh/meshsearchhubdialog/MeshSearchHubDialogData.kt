/*
 * Holds the mesh hub search dialog's state, which is only a loading flag that withLoading replaces
 * by copying.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog

import pl.velvenix.wfppit.mvvm.LoadingState

data class MeshSearchHubDialogData(
    override val isLoading: Boolean = false
) : LoadingState<MeshSearchHubDialogData> {
    override fun withLoading(isLoading: Boolean): MeshSearchHubDialogData = copy(isLoading = isLoading)
}
