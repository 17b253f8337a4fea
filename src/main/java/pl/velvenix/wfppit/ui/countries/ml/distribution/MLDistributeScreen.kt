/*
 * Hosts the container screen of the cards distribution flow. Once the view exists, it fetches the
 * view model shared across the flow's navigation graph and initializes it. It then sets the title
 * from the flow type, wires the toolbar to navigation and places MLDistributeVerificationFragment
 * into the inner container. The view binding exists only between onCreateView and onDestroyView,
 * so every binding!! access has to happen in that window.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.MlDistributeScreenBinding as ScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.getValue
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

class MLDistributeScreen : BaseFragment() {

    @Inject
    lateinit var distributeSharedVmFactory: ViewModelFactory<BaseDistributeViewModel>

    @Inject
    lateinit var sessionManager: UserSessionReader

    private var binding: ScreenBinding? = null
    private lateinit var distributeSharedVm: BaseDistributeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself lives on; any binding!! after this point throws.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // activity is null once the fragment is detached, and in that case no keyboard hiding is
        // attempted.
        activity?.let { NetworkUtils.hideKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is shared by all screens of the cards distribution nav graph
        distributeSharedVm = getForNavGraph<BaseDistributeViewModel>(
            R.id.ml_cards_distribution_flow_navigation,
            distributeSharedVmFactory
        ).apply {
            initialize()
        }

        val flowType = distributeSharedVm.getValue().flowType
        // A null flow type leaves the title as the layout set it, while every flow type other than
        // CARDS_DISTRIBUTION blanks it.
        if (null != flowType) {
            binding!!.titleText.text = when (flowType) {
                FlowType.CARDS_DISTRIBUTION -> getString(R.string.distribute_cards)
                else -> ""
            }
        }
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        // replace swaps out whatever fragment already sits in the container, so recreating the
        // view does not stack a second verification fragment; the child gets no arguments.
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.distribution_screen_fragment, MLDistributeVerificationFragment::class.java, null)
            .commit()
    }
}
