/*
 * Backs the mesh permissions dialog with a view model that starts from default, non-loading data.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog

import pl.velvenix.wfppit.mvvm.BaseViewModelData

class MeshPermissionsDialogViewModel : BaseViewModelData<MeshPermissionsDialogData>(
    MeshPermissionsDialogData()
)
