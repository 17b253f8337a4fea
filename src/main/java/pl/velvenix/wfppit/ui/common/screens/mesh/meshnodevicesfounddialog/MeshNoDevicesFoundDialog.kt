package pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseDialogFragment

/**
 * Shown when the search for a hub found no device within its time. The choice goes back to the
 * searching dialog under no_devices_found_action_key: Continue searches on, Cancel ends the search.
 */
class MeshNoDevicesFoundDialog : BaseDialogFragment() {

    enum class Action { Continue, Cancel }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.mesh_no_devices_found)
            .setPositiveButton(R.string.try_again) { _, _ -> post(Action.Continue) }
            .setNegativeButton(R.string.cancel) { _, _ -> post(Action.Cancel) }
            .create()

    private fun post(action: Action) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("no_devices_found_action_key", action)
    }
}
