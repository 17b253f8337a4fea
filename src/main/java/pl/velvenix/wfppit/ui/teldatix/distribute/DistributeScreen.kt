/*
 * Hosts the distribute flow: it gets the view model held in the distribute flow graph's back-stack
 * entry, starts a transaction for most countries, titles the toolbar from the flow type and places
 * a ScanResultFragment in its container the first time the view is built. Unlike the other
 * distribute screens it extends BaseFragment directly, so it declares its own injected fields and
 * view model.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.databinding.DistributeScreenBinding
import usersession.currentUser
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

class DistributeScreen : BaseFragment() {
    @Inject
    lateinit var sessionReader: UserSessionReader
    @Inject
    lateinit var distributeSharedVmFactory: ViewModelFactory<BaseDistributeViewModel>
    lateinit var distributeSharedVm: BaseDistributeViewModel

    var binding: DistributeScreenBinding? = null

    /**
     * Read once on first use and kept for the fragment's life; if currentUser() gives null, the
     * code is null.
     */
    private val countryCode by lazy {
        sessionReader.currentUser()?.countryCode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DistributeScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        activity?.let { NetworkUtils.onScreenResumed(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view model shared across the distribute flow navigation graph
        val navController = findNavController()
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.distribute_flow_navigation) }
        val storeProducer = { backStackEntry.value.viewModelStore }
        distributeSharedVm = createViewModel(
            ViewModelProvider(storeProducer(), distributeSharedVmFactory),
            BaseDistributeViewModel::class.java, navController, this.view)

        // A null country code differs from both excluded codes, so it still triggers the
        // transaction; only Northwest Syria and Ukraine skip it.
        if (countryCode != Country.NORTHWEST_SYRIA.code && countryCode != Country.UKRAINE.code) {
            distributeSharedVm.triggerTransaction()
        }
        distributeSharedVm.value.flowType?.let { flow ->
            (binding!!.distributeToolbarTitle as TextView).text = when (flow.ordinal) {
                1 -> getString(R.string.eligibility_check)
                2 -> getString(R.string.distribute_cards)
                3 -> getString(R.string.distribute_pin)
                4 -> getString(R.string.final_check)
                5 -> getString(R.string.report_pi_as_lost)
                else -> ""
            }
        }

        (binding!!.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration)

        // The child fragment manager keeps ScanResultFragment owned by this screen and restores
        // that child itself after recreation, which is why the lookup below can find one already
        // present.
        val fragmentManager: FragmentManager = childFragmentManager
        if (fragmentManager.findFragmentById(R.id.distributeFragmentContainer) == null) {
            fragmentManager.commit {
                // This transaction runs only when the container has no fragment yet; on return from
                // the back stack the existing child fragment is reattached.
                setReorderingAllowed(true)
                add(R.id.distributeFragmentContainer, ScanResultFragment::class.java, null)
            }
        }
    }
}
