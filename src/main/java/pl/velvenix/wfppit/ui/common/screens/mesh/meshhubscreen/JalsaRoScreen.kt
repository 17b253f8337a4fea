/*
 * Runs the mesh hub screen: it inflates and binds its views by hand, creates the view model in
 * onViewCreated, shows the connected-device list with a total, and starts advertising once every
 * requested permission is granted or location is reported enabled. The back button, the home menu
 * item and the disconnect button all go through one confirmation dialog, which stops the mesh
 * before going on. vm is a lateinit set only in onViewCreated, so the callbacks registered in
 * onCreate throw if they fire before the view exists. onDestroyView clears the binding and
 * adapter, removes the menu listener and stops the mesh.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.flow.nav.NavMenuItemListener
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.databinding.MeshHubScreenBinding
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.main.mesh.NearbyLowLevelMeshApiImpl
import pl.velvenix.wfppit.utils.DialogUtils

class JalsaRoScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<JalsaRoViewModel>
    private lateinit var vm: JalsaRoViewModel
    private var binding: MeshHubScreenBinding? = null
    @Inject
    lateinit var bottomNavigationObserver: NavMenuItemListener
    private var adapter: ConnectedDevicesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, and the dialog's default confirm
        // action runs the navigator's pending navigation.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showDisconnectDialog()
        }
        // Only menu_home opens the dialog, and its navigation waits for confirmation; the lambda
        // returns false for every item.
        bottomNavigationObserver.setListener {
            when (it.itemId) {
                R.id.menu_home -> showDisconnectDialog {
                    vm.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showHomeScreenGlobal))
                }
            }
            false
        }
    }

    // Asks before leaving the mesh; on confirmation the mesh is stopped before onConfirm runs.
    private fun showDisconnectDialog(onConfirm: () -> Unit = { vm.navigator.executePending() }) {
        // Stopping the mesh before onConfirm means any navigation starts only after the mesh has
        // been stopped.
        DialogUtils.showConfirmationDialog(requireContext(),
                getString(R.string.do_you_want_to_disconnect),
                getString(R.string.nearby_devices_can_no_longer_be_connected)) {
            vm.meshProcessor.stop()
            onConfirm()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.mesh_hub_screen, container, false)
        // Every child view is required; the first missing one is reported by its resource name.
        val missingId = run {
            val connectedDevicesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.connectedDevicesRecyclerView)
                    ?: return@run R.id.connectedDevicesRecyclerView
            val description = ViewBindings.findChildViewById<TextView>(root, R.id.description)
                    ?: return@run R.id.description
            val disconnectBtn = ViewBindings.findChildViewById<MaterialButton>(root, R.id.disconnectBtn)
                    ?: return@run R.id.disconnectBtn
            val disconnectDescription = ViewBindings.findChildViewById<TextView>(root, R.id.disconnectDescription)
                    ?: return@run R.id.disconnectDescription
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progressBar)
                    ?: return@run R.id.progressBar
            val title = ViewBindings.findChildViewById<TextView>(root, R.id.title)
                    ?: return@run R.id.title
            val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
                    ?: return@run R.id.toolbar
            val toolbarTitle = ViewBindings.findChildViewById<TextView>(root, R.id.toolbarTitle)
                    ?: return@run R.id.toolbarTitle
            val totalLabel = ViewBindings.findChildViewById<TextView>(root, R.id.totalLabel)
                    ?: return@run R.id.totalLabel
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout;
            // the stored binding is what the later binding!! calls read.
            val newBinding = MeshHubScreenBinding(root as ConstraintLayout, connectedDevicesRecyclerView,
                    description, disconnectBtn, disconnectDescription, progressBar, title, toolbar,
                    toolbarTitle, totalLabel)
            binding = newBinding
            // This returns from onCreateView itself, so the throw below runs only when run yields
            // a missing ID.
            return newBinding.root
        }
        // For example, if the description view is absent, the message ends with the full resource
        // name of R.id.description.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter and binding keeps the fragment from holding views after they are
        // destroyed.
        adapter = null
        binding = null
        bottomNavigationObserver.setListener(null)
        // The mesh is stopped on every view teardown, even when the user never confirmed the
        // dialog.
        vm.meshProcessor.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created here, not in onCreate, so vm exists only after the view does.
        vm = createViewModel(ViewModelProvider(this, vmFactory), JalsaRoViewModel::class.java, findNavController(), this.view)
        binding!!.disconnectBtn.setOnClickListener {
            showDisconnectDialog()
        }
        adapter = ConnectedDevicesAdapter()
        binding!!.connectedDevicesRecyclerView.adapter = adapter
        // The observer follows viewLifecycleOwner, so updates stop when the view is destroyed. The
        // total counts the deduplicated list: three endpoints, two of them sharing a label, show a
        // total of 2.
        vm.connectedDevices.observe(viewLifecycleOwner) {
            adapter?.submitList(it)
            binding!!.totalLabel.text = getString(R.string.total, it.size)
        }
        // Reads a result stored under this key on the current back stack entry; only true starts
        // advertising, and false is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Boolean>("location_enabled_action_key")
                ?.observe(viewLifecycleOwner) { locationEnabled ->
                    if (locationEnabled) {
                        vm.meshProcessor.startAdvertising()
                    }
                }

        // The launcher is registered and launched on each view creation, asking for all
        // permissions in NearbyLowLevelMeshApiImpl.requiredPermissions at once.
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms ->
            perms.values.reduceOrNull { acc, b ->
                acc && b
            }?.also {
                // The reduce ANDs every grant result, so one denial, as in {A=true, B=false},
                // yields false; an empty result map yields null and skips advertising.
                if (it) {
                    vm.meshProcessor.startAdvertising()
                }
            }
        }.launch(NearbyLowLevelMeshApiImpl.requiredPermissions)
    }
}
