package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

import app.injection.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Base fragment of the NS pins distribution screens, sharing one
 * [NSPinsTeldaTixViewModel] scoped to the flow's navigation graph.
 */
abstract class BaseNSPinsDistributionFragment : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<NSPinsTeldaTixViewModel>
    @Inject
    lateinit var sessionStore: UserSessionReader
    @Inject
    lateinit var configuration: CountrySessionConfig
    @Inject
    lateinit var documentHelper: DocumentHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val controller: NavController = findNavController()
        val fragmentView = this.view
        // The view model store is taken from the flow's navigation graph back stack entry
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.ns_distribute_pins_flow_navigation) }
        val storeProducer = { backStackEntry.value.viewModelStore }
        viewModel = createViewModel(ViewModelProvider(storeProducer(), factory),
                NSPinsTeldaTixViewModel::class.java, controller, fragmentView)
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NSPinsTeldaTixViewModel

    /**
     * Requests the camera permission if it is not granted, otherwise
     * opens the scanner screen.
     */
    fun requestScan(scanType: ScanType) {
        // Without camera permission this only requests it and does not start the scan. A granted
        // scan always passes a null document, so beneficiaries are not refreshed.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf("android.permission.CAMERA"))
        } else {
            viewModel.startScan(scanType, null)
        }
    }

    /** Asks for [permissions] under the camera request code the other scanning screens use. */
    private fun requestPermissions(permissions: Array<String>) = requestPermissions(permissions, 1111)
}
