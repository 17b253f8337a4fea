/*
 * Holds the mesh permissions dialog's screen state, which is only a loading flag that withLoading
 * swaps through copy.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog

import pl.velvenix.wfppit.mvvm.LoadingState

data class MeshPermissionsDialogData(
    override val isLoading: Boolean = false
) : LoadingState<MeshPermissionsDialogData> {
    override fun withLoading(isLoading: Boolean): MeshPermissionsDialogData = copy(isLoading = isLoading)
}
