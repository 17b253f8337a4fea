package pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog

import android.view.View

/**
 * The cancel click of MeshDisconnectedDialog, under the kind the shared screen dispatcher gives it:
 * 4 removes the dialog at once, then stops the mesh, so the device leaves the hub for good.
 */
class MeshDisconnectedClickListener(private val kind: Int, private val dialog: MeshDisconnectedDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            4 -> {
                dialog.dismissNow()
                dialog.viewModel.meshProcessor.stop()
            }
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
