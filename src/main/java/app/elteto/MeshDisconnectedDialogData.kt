/*
 * Loading-flag-only state for the mesh-disconnected dialog.
 */
package app.elteto

import pl.velvenix.wfppit.mvvm.LoadingState

data class MeshDisconnectedDialogData(
        override val isLoading: Boolean = false
) : LoadingState<MeshDisconnectedDialogData> {
    /**
     * Returns a copy with only the loading flag changed.
     */
    override fun withLoading(isLoading: Boolean): MeshDisconnectedDialogData =
            copy(isLoading = isLoading)
}
