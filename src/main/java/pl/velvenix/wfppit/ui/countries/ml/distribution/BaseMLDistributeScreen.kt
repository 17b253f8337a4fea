/*
 * Base fragment for the ML distribution screens. It sends system back presses to an overridable
 * onBackPressed and creates one view model that all screens of the flow share. It starts a scan
 * when the camera-style permission request comes back granted, and calls onLeaveScreen when the
 * view is destroyed. distributeSharedVm is only assigned in onViewCreated, and scanType is never
 * assigned here. Back handling and permission results therefore depend on those lateinit fields
 * being set by then.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

abstract class BaseMLDistributeScreen : BaseFragment() {

    @Inject
    lateinit var sessionStore: UserSessionReader

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var distributeSharedScannerVmFactory: ViewModelFactory<MLDistributeViewModel>

    /**
     * Subclasses must assign this before a permission result arrives, because
     * onRequestPermissionsResult reads it and would throw UninitializedPropertyAccessException
     * otherwise.
     */
    lateinit var scanType: ScanType

    /**
     * Reassigned on every onViewCreated. Each screen gets the same instance while the flow graph
     * stays on the back stack.
     */
    lateinit var distributeSharedVm: MLDistributeViewModel

    /** Other names this flow's screens use for [documentHelper] and [sessionStore]. */
    val distributeHelper: DocumentHelper get() = documentHelper
    val sessionReader: UserSessionReader get() = sessionStore

    /** The shared view model, in the call form the search screens use. */
    @JvmName("sharedDistributeViewModel")
    fun getDistributeSharedVm(): MLDistributeViewModel = distributeSharedVm

    /**
     * Final so that subclasses cannot skip registering the callback. With this fragment as owner,
     * the callback is active only while the fragment is started and is removed when it is
     * destroyed.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handle back button pressed
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = this,
        ) {
            // Routes through the open method so that subclasses can change what back does.
            onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // grantResults is empty when the request is cancelled, so it is checked before indexing.
        // Only the first permission's result is looked at.
        if (requestCode == 1111 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            distributeSharedVm.startScan(scanType, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        val fragmentView = this.view

        // the view model is scoped to the back stack entry of the distribution flow nav graph
        val destinationId = R.id.ml_cards_distribution_flow_navigation
        // storeProducer is called at once below, so the lazy lookup resolves immediately.
        // getBackStackEntry throws if the flow graph is not on the back stack.
        val backStackEntry by lazy { findNavController().getBackStackEntry(destinationId) }
        val storeProducer = { backStackEntry.viewModelStore }

        // The store belongs to the graph's entry, not to this fragment, so state survives moving
        // between the flow's screens and is cleared when the graph is popped.
        distributeSharedVm = createViewModel(
            ViewModelProvider(storeProducer(), distributeSharedScannerVmFactory),
            MLDistributeViewModel::class.java,
            navController,
            fragmentView,
        )
    }

    /** Called when the screen's view goes, after navigation has moved to the next destination. */
    open fun onLeaveScreen() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the view is already being torn down when subclasses react.
        onLeaveScreen()
    }

    open fun onBackPressed() {
        distributeSharedVm.navigator.navigateUp()
    }
}
