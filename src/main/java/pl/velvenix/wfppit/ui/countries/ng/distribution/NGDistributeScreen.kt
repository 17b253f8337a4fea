/*
 * Hosts the distribution flow: it inflates its layout binding, gets a distribution view model
 * shared across the flow's navigation graph, titles the toolbar from that model's flow type, wires
 * the toolbar to navigation and adds a documents child fragment. The binding is set in
 * onCreateView and nulled again in the override below, so the binding!! reads in onViewCreated
 * depend on that call order. Each time the view is created, the shared state is reset unless the
 * current user's country code matches northwest Syria or Ukraine.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import databinding.LayoutDistributeScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.mvvm.getValue
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel
import util.ViewBindings

class NGDistributeScreen : BaseFragment() {

    @Inject
    lateinit var distributeSharedVmFactory: ViewModelFactory<BaseDistributeViewModel>

    @Inject
    lateinit var sessionReader: UserSessionReader

    private var binding: LayoutDistributeScreenBinding? = null
    private lateinit var distributeSharedVm: BaseDistributeViewModel

    /**
     * Computed once, on first read, and then cached for the fragment's lifetime, so sessionReader
     * must already be injected by the time onViewCreated reads it.
     */
    private val countryCode: Lazy<String?> = lazy {
        ViewBindings.currentUser(sessionReader)?.countryCode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutDistributeScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun F() {
        super.F()
        // Drops the binding so that no view is held after this point; later binding!! reads would
        // throw.
        binding = null
    }

    override fun M() {
        super.M()
        j()?.let { NetworkUtils.hideKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val router = findNavController()
        // The shared view model is scoped to the back stack entry of the distribution flow graph
        val backStackEntry = lazy {
            findNavController().getBackStackEntry(R.id.ng_distribute_flow_navigation)
        }
        // The producer is invoked at once, so the flow graph must already be on the back stack;
        // getBackStackEntry throws IllegalArgumentException otherwise.
        val storeProducer = { backStackEntry.value.viewModelStore }
        distributeSharedVm = createViewModel(
            ViewModelProvider(storeProducer(), distributeSharedVmFactory),
            BaseDistributeViewModel::class.java,
            router,
            Y
        )
        // For the two listed countries the earlier shared state survives into this screen; every
        // other code, including a missing user, starts from a reset.
        if (countryCode.value != Country.NORTHWEST_SYRIA.code && countryCode.value != Country.UKRAINE.code) {
            distributeSharedVm.resetState()
        }
        // With a null flow type the title is left unchanged; a flow type not listed below gets an
        // empty title.
        distributeSharedVm.getValue().flowType?.let {
            (binding!!.slotC as TextView).text = when (it) {
                FlowType.REPORT_AS_LOST -> {
                    getString(R.string.report_pi_as_lost)
                }
                FlowType.FINAL_CHECK -> {
                    getString(R.string.final_check)
                }
                FlowType.CARDS_DISTRIBUTION -> {
                    // Card distribution is the only case whose title also depends on the selected
                    // payment instrument subtype.
                    when (sessionReader.getSelectedSubType()) {
                        PaymentInstrumentSubType.RTE_VOUCHER -> getString(R.string.distribute_rte_vouchers)
                        PaymentInstrumentSubType.HOT_MEAL_VOUCHER -> getString(R.string.distribute_hot_meal_vouchers)
                        else -> getString(R.string.distribute_cards)
                    }
                }
                FlowType.PINS_DISTRIBUTION -> {
                    getString(R.string.distribute_pin)
                }
                FlowType.ELIGIBILITY_CHECK -> {
                    getString(R.string.eligibility_check)
                }
                else -> ""
            }
        }

        NavigationUI.setupWithNavController(binding!!.slotD as Toolbar, findNavController(), appBarConfiguration())
        // This adds the documents fragment as a child when it is not already present, with
        // reordering allowed.
        if (o().fragments.none { it is NGDistributeDocumentsFragment }) {
            // The none check keeps a second documents fragment from being added when this view is
            // created again while one is still attached.
            o().commit {
                setReorderingAllowed(true)
                add(NGDistributeDocumentsFragment::class.java, null, null)
            }
        }
    }

}
