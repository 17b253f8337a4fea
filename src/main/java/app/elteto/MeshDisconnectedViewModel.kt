package app.elteto

import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.mvvm.BaseViewModelData

/**
 * Starts from the default dialog state, which is not loading, and exposes its MeshProcessor.
 */
class MeshDisconnectedViewModel(
    val meshProcessor: MeshProcessor
) : BaseViewModelData<MeshDisconnectedDialogData>(MeshDisconnectedDialogData())
