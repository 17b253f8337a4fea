package pl.velvenix.wfppit.main

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog.MeshDisconnectedDialog
import pl.velvenix.wfppit.ui.common.screens.noaccess.NoAccessScreen

/**
 * One click listener for several screens: [kind] picks the action and [target] is the screen it
 * acts on.
 */
class DispatchingClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The mesh-disconnected dialog's connect button: closes the dialog and searches for a
            // hub again.
            6 -> (target as MeshDisconnectedDialog).run {
                dismiss()
                viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMeshSearchHubDialog))
            }
            // The no-access screen's logout button.
            10 -> (target as NoAccessScreen).viewModel.logout(LogoutHelper.Action.USER_INITIATED)
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
