/*
 * Base fragment for the TD distribution screens, sharing one TDDistributeViewModel across the
 * flow's navigation graph. onCreate routes back presses to navigateBack, and onViewCreated builds
 * the shared view model from the factory. A granted camera permission restarts the scan with the
 * stored scanType. The lateinit fields must be set before these callbacks read them.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import app.injection.ViewModelFactory

abstract class BaseTDDistributeScreen : BaseFragment() {

    lateinit var session: UserSessionReader

    /** The session, under the name the confirmation screen reads the user by. */
    val sessionReader: UserSessionReader get() = session

    lateinit var configuration: CountrySessionConfig

    lateinit var documentHelper: DocumentHelper

    lateinit var distributeSharedScannerVmFactory: ViewModelFactory<TDDistributeViewModel>

    /**
     * Assigned in onViewCreated, so reading it or distributeViewModel earlier throws.
     */
    lateinit var distributeSharedVm: TDDistributeViewModel

    /** The flow's shared view model, under the name the screens and their listeners read. */
    val distributeViewModel: TDDistributeViewModel get() = distributeSharedVm

    /**
     * Read when a permission result arrives, so it must be set before permissions are requested.
     */
    lateinit var scanType: ScanType

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subclasses change back behaviour by overriding navigateBack, since onCreate is final.
        requireActivity().onBackPressedDispatcher.addCallback(this) { navigateBack() }
    }

    open fun navigateBack() {
        distributeSharedVm.navigator.navigateUp()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        // Only request code 1111 is handled; a denial or an empty result array, as on a cancelled
        // request, starts nothing.
        if (requestCode == 1111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                distributeSharedVm.startScan(
                    scanType = scanType,
                    documentType = null,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = distributeSharedScannerVmFactory
        val navController = findNavController()
        val fragmentView = this.view
        // The shared view model is scoped to the distribute flow's navigation graph
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.td_distribute_flow_navigation) }
        val storeProducer = { backStackEntry.value.viewModelStore }
        // Every screen in the graph gets the same instance, because the store belongs to the
        // graph's back-stack entry rather than to this fragment.
        distributeSharedVm =
            createViewModel(
                ViewModelProvider(storeProducer(), factory),
                TDDistributeViewModel::class.java,
                navController,
                fragmentView,
            )
    }
}
