package pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment2

/**
 * Shown when the search for a hub found no device within its time; OK closes it.
 */
class MeshNoDevicesFoundDialog : BaseFragment2() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.mesh_no_devices_found)
            .setPositiveButton(R.string.ok_btn, null)
            .create()
}
