/*
 * Shows the mesh hub search dialog and runs the checks that must pass before a search starts.
 * onCreateDialog inflates the layout, binds its four required views and wraps the root in an
 * AlertDialog. onCreateView then builds the view model and wires up the cancel button, the
 * observers and a multiple-permission request. The permission result picks the permissions dialog
 * (nearby or location) or a fresh search. The dialog closes once the device list holds anything,
 * while results stored on the back stack entry's saved state continue or end the search.
 * onDestroyView clears the binding, idles the processor and cancels the pending no-devices timer.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog

import android.app.Dialog
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import pl.velvenix.wfppit.cbt.databinding.LayoutMeshSearchHubDialogBinding
import keys.StringBuilderFactory.setBackgroundColor as applyWindowFlags
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.main.mesh.NearbyLowLevelMeshApiImpl
import pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog.MeshNoDevicesFoundDialog
import androidx.viewbinding.ViewBindings.findChildViewById
import androidx.core.location.LocationManagerCompat
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog

class MeshSearchHubDialog : BaseDialogFragment() {
    companion object {
        /**
         * Lower bound for the device count; any count above it dismisses the dialog.
         */
        const val ZERO = 0
    }

    /**
     * Must be assigned before onCreateView, which passes it to ViewModelProvider; reading it
     * earlier throws the lateinit error.
     */
    lateinit var vmFactory: ViewModelFactory<MeshSearchHubDialogViewModel>
    lateinit var vm: MeshSearchHubDialogViewModel

    /**
     * Set in onCreateDialog and cleared in onDestroyView, so it is non-null only between those two
     * calls.
     */
    var binding: LayoutMeshSearchHubDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_mesh_search_hub_dialog, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.cancelBtn
        // Lookups run in the order cancelBtn, divider, progressBar, title, and each success moves
        // missingId to the next id, so a failure reports the first absent view.
        val cancelBtn = findChildViewById<TextView>(view, R.id.cancelBtn)
        if (cancelBtn != null) {
            missingId = R.id.divider
            val divider = findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.progressBar
                val progressBar = findChildViewById<ProgressBar>(view, R.id.progressBar)
                if (progressBar != null) {
                    missingId = R.id.title
                    val title = findChildViewById<TextView>(view, R.id.title)
                    if (title != null) {
                        binding = LayoutMeshSearchHubDialogBinding(
                            view as ConstraintLayout, cancelBtn, divider, progressBar, title
                        )
                        val dialog = AlertDialog.Builder(requireContext()).apply {
                            setView(binding!!.root)
                        }.create()
                        // applyWindowFlags runs only when the dialog has a window; a null window
                        // skips it.
                        dialog.window?.let { applyWindowFlags(0, it) }
                        return dialog
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing progressBar yields the
        // resource name of R.id.progressBar.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView: View = requireActivity().findViewById(android.R.id.content)
        val navController: NavController = findNavController()
        // The binding!! dereference below relies on DialogFragment calling onCreateDialog before
        // onCreateView, and every observer below needs vm to be assigned here first.
        vm = createViewModel(
            ViewModelProvider(this, vmFactory), MeshSearchHubDialogViewModel::class.java, navController, rootView
        )

        (binding!!.cancelBtn as TextView).setOnClickListener { dismiss() }

        // Dismisses once at least one device is listed; zero keeps the dialog open.
        // It checks vm.devices.value, not the emitted list.
        vm.devices.observe(this) {
            // Example: a list of 2 devices gives 2 > 0 and dismisses, while a null value falls
            // back to ZERO and keeps the dialog open.
            if ((vm.devices.value?.size ?: ZERO) > ZERO) {
                dismiss()
            }
        }

        // Both observers read results stored on the current back stack entry; with no entry the
        // handle is null and neither observer is registered.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.apply {
            val action = getLiveData<MeshNoDevicesFoundDialog.Action>("no_devices_found_action_key")
            action.observe(this@MeshSearchHubDialog) {
                when (it) {
                    MeshNoDevicesFoundDialog.Action.Continue -> {
                        // Continue only rearms the 30-second no-devices timer; the search itself
                        // is not restarted here.
                        vm.triggerNoDevicesDialog()
                    }
                    MeshNoDevicesFoundDialog.Action.Cancel -> {
                        dismiss()
                    }
                    else -> throw UnsupportedOperationException("Action $it not supported!")
                }
            }
        }

        savedStateHandle?.apply {
            val action = getLiveData<Boolean>("location_enabled_action_key")
            // Only true restarts the search and the timer; false is ignored and the dialog stays
            // as it is.
            action.observe(this@MeshSearchHubDialog) { locationEnabled ->
                if (locationEnabled) {
                    vm.meshProcessor.startSearching()
                    vm.triggerNoDevicesDialog()
                }
            }
        }

        // The request is launched on every view creation. Any denied permission opens the nearby
        // permissions dialog (an empty result is no denial); with the location off, the location
        // dialog; else the search starts.
        val requestPermissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            when {
                // Cases are checked in order, so a denial wins over disabled location, and
                // restartSearch runs only when every permission is granted and location is on.
                permissions.isNotEmpty() && permissions.any { !it.value } -> vm.navigator.navigate(
                    MeshSearchHubDialogDirections.ShowMeshPermissionsDialog(MeshPermissionsDialog.Type.NEARBY))
                !LocationManagerCompat.isLocationEnabled(locationManager) -> vm.navigator.navigate(
                    MeshSearchHubDialogDirections.ShowMeshPermissionsDialog(MeshPermissionsDialog.Type.LOCATION))
                else -> vm.restartSearch()
            }
        }
        // The launcher is registered just above, so it exists before launch;
        // NearbyLowLevelMeshApiImpl.requiredPermissions decides which permissions are requested.
        requestPermissionLauncher.launch(NearbyLowLevelMeshApiImpl.requiredPermissions)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Idling the processor and cancelling noDevicesJob stop the search and keep the delayed
        // navigation from firing after the view is gone.
        vm.meshProcessor.setIdle()
        vm.noDevicesJob?.cancel()
    }
}
