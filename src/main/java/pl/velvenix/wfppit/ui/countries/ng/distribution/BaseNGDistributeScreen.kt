/*
 * Base fragment for the NG distribution screens. Every subclass shares one NGDistributeViewModel
 * scoped to the distribution nav graph, and it is only usable after onViewCreated. System back
 * presses go through goBack, which navigates up by default and can be overridden. Scanning first
 * checks the camera permission. If it is granted, onScanResult runs at once; otherwise the
 * permission is requested under code 1111, and the same call is made from
 * onRequestPermissionsResult when the first result is granted.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

abstract class BaseNGDistributeScreen : BaseFragment() {

    @Inject
    lateinit var distributeSharedScannerVmFactory: ViewModelFactory<NGDistributeViewModel>

    @Inject
    lateinit var session: UserSessionReader

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var documentHelper: DocumentHelper


    lateinit var distributeSharedVm: NGDistributeViewModel

    lateinit var scanType: ScanType

    /**
     * Final so no subclass can skip the back callback. Registering it with this fragment as
     * lifecycle owner makes it active only while the fragment is started and removes it when the
     * fragment is destroyed.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            goBack()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 1111 must match the request code used in startScanning.
        if (requestCode == 1111) {
            // A cancelled request delivers an empty grantResults, so emptiness is checked before
            // reading the first entry. On denial no scan is started.
            if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED)  {
                distributeSharedVm.onScanResult(scanType, thirdPartyResult = null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View model shared by all screens of the NG distribution nav graph
        distributeSharedVm = getForNavGraph(
            distributeSharedScannerVmFactory,
            R.id.ng_distribute_flow_navigation
        )
    }

    /**
     * Goes back to the previous screen.
     */
    open fun goBack() {
        distributeSharedVm.navigator.navigateUp()
    }

    /**
     * Starts scanner process for given [scanType]
     */
    fun startScanning(scanType: ScanType) {
        // Stored before the permission check because onRequestPermissionsResult receives no scan
        // type and reads this field instead.
        this.scanType = scanType
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        } else {
            distributeSharedVm.onScanResult(scanType, thirdPartyResult = null)
        }
    }

}
