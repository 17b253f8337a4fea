/*
 * Hosts the TD distribution flow: it inflates the screen, gets a view model from the flow's
 * navigation graph back stack entry and initializes it, sets the toolbar title from the flow type,
 * and adds one TDDistributeFragment as a child. Because the view model lives in the graph's store,
 * it is shared by the destinations of that graph and outlives this fragment's view.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import databinding.ScreenDistributeBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.hideSoftKeyboard
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.countries.ml.distribution.initialize
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

class TDDistributeScreen : BaseFragment() {

    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    private lateinit var distributeSharedVm: BaseDistributeViewModel

    @Inject
    lateinit var distributeSharedVmFactory: ViewModelFactory<BaseDistributeViewModel>

    @Inject
    lateinit var session: UserSessionReader

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! in this class
     * relies on running inside that window.
     */
    private var binding: ScreenDistributeBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ScreenDistributeBinding.inflate(inflater, container)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not held after the view is gone.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        activity?.hideSoftKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        val parentView = this.view

        // The shared view model is scoped to the distribution flow's navigation graph.
        val navGraphId = R.id.td_distribute_flow_navigation
        // getBackStackEntry throws if the flow graph is not on the back stack, so this screen must
        // be shown inside td_distribute_flow_navigation.
        val backStackEntry = lazy { findNavController().getBackStackEntry(navGraphId) }

        val vmStoreProducer = { backStackEntry.value.viewModelStore }

        // The store comes from the graph entry, not from this fragment, so recreating the screen
        // returns the same view model instance.
        val vmProvider = ViewModelProvider(vmStoreProducer(), distributeSharedVmFactory)

        distributeSharedVm = vmProvider.createViewModel(
            BaseDistributeViewModel::class.java,
            navController,
            parentView
        )

        distributeSharedVm.initialize()

        // A null flowType leaves the layout's title text as is, and any type other than
        // CARDS_DISTRIBUTION clears it to an empty string.
        distributeSharedVm.value.flowType?.also { ifNotNull ->
            binding!!.title.text = when (ifNotNull) {
                FlowType.CARDS_DISTRIBUTION -> getString(R.string.distribute_cards)
                else -> ""
            }
        }
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // After recreation the child fragment manager restores fragments it already holds, so this
        // check keeps a second TDDistributeFragment from being added.
        if (childFragmentManager.fragments.none { it is TDDistributeFragment }) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                add(TDDistributeFragment::class.java, null, null)
            }
        }
    }
}
