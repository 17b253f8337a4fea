/*
 * Provides the common base for the distribute screens: it routes system back to an overridable
 * onBackPressed, binds each screen to one view model held in the distribute flow graph's
 * back-stack entry, and starts scanning only once camera permission is held.
 * startScanWithPermission stores the scan type before asking for permission, and
 * onRequestPermissionsResult reads it back when the grant arrives, so the two must run in that
 * order.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

abstract class BaseDistributeScreen : BaseFragment() {

    @Inject
    lateinit var sessionReader: UserSessionReader

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var distributeSharedScannerVmFactory: ViewModelFactory<BaseDistributeViewModel>

    /**
     * The getter gets its own JVM name so it does not clash with the explicit
     * getDistributeSharedVm() below. The field is set in onViewCreated, so reading it earlier, for
     * example on a back press before the view exists, throws UninitializedPropertyAccessException.
     */
    @get:JvmName("distributeSharedVm")
    lateinit var distributeSharedVm: BaseDistributeViewModel

    fun getDistributeSharedVm(): BaseDistributeViewModel = distributeSharedVm

    /** The session's configuration under the name the search screen reads it by. */
    fun requireConfiguration(): CountrySessionConfig = configuration

    /** The shared state as the distribute screens observe it, under the name they read. */
    val BaseDistributeViewModel.state: LiveData<DistributeSharedData> get() = liveData

    lateinit var scanType: ScanType

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the lifecycle owner means the callback stops intercepting back
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { onBackPressed() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            // camera permission request sent by startScanWithPermission
            1111 -> {
                // The isInitialized check skips a result that arrives with no stored scan type.
                // Only the first result is read because only CAMERA is requested, and a denial
                // starts nothing.
                if (::scanType.isInitialized && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    distributeSharedVm.onScanTypeSelected(scanType, null)
                }
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view model shared across the distribute flow navigation graph
        val navController = findNavController()
        // getBackStackEntry throws if the distribute flow graph is not on the back stack, so every
        // subclass must be shown inside that graph.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.distribute_flow_navigation) }
        val storeProducer = { backStackEntry.value.viewModelStore }
        distributeSharedVm = createViewModel(
            ViewModelProvider(storeProducer(), distributeSharedScannerVmFactory),
            BaseDistributeViewModel::class.java, navController, this.view)
    }

    /**
     * By default back goes up one screen. Subclasses override this to do something else.
     */
    open fun onBackPressed() {
        distributeSharedVm.navigator.navigateUp()
    }

    fun startScanWithPermission(scanType: ScanType) {
        this.scanType = scanType
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        } else {
            distributeSharedVm.onScanTypeSelected(scanType, null)
        }
    }
}
