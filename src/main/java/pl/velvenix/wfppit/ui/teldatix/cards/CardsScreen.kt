/*
 * Shows a tabbed pager of distribution pages under a toolbar whose title depends on the session's
 * flow and selected subtype. onCreateView inflates the binding, and onViewCreated obtains the view
 * model from the cards navigation graph's back stack entry, then wires the pager, tabs and
 * toolbar. The distributions count and site name are refreshed on every resume and whenever the
 * pager comes to rest. The binding exists only between onCreateView and onDestroyView, so each
 * binding!! access must stay inside that window.
 */
package pl.velvenix.wfppit.ui.teldatix.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.viewpager.widget.ViewPager
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.CardsScreenBinding
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader

class CardsScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<CardsScreenViewModel>

    /**
     * Assigned in onViewCreated, which runs before onResume reads it.
     */
    lateinit var vm: CardsScreenViewModel

    @Inject
    lateinit var sessionReader: UserSessionReader

    @Inject
    lateinit var configuration: CountrySessionConfig

    var binding: CardsScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardsScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree once the view is gone; any later binding!! access would throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example when coming back from another screen, so the shown
        // values are recomputed.
        vm.updateTodayDistributionsCount()

        vm.updateCurrentDistributionSiteName()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        // The view model is scoped to the cards navigation graph
        val backStackEntry by lazy {
            findNavController().getBackStackEntry(R.id.distribution_cards_navigation)
        }
        // The producer is called at once below, so the lazy entry resolves immediately;
        // getBackStackEntry throws if that graph is not on the back stack.
        val storeProducer: () -> ViewModelStore = { backStackEntry.viewModelStore }
        vm = createViewModel(
            ViewModelProvider(storeProducer(), vmFactory),
            CardsScreenViewModel::class.java, navController, requireView()
        )

        // Uses childFragmentManager so the page fragments are nested inside this fragment, with
        // the page list taken from the country configuration.
        binding!!.viewPager.adapter =
            DistributionPagerAdapter(
                requireContext(),
                childFragmentManager,
                configuration.configuration.distributionPagerElements
            )
        // Tabs take their titles from the adapter's page titles.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        binding!!.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                // Refresh once the pager has settled on a page
                if (state == 0) {
                    // Only the page at index 1 refreshes the count; the site name refreshes
                    // whichever page is shown.
                    if (binding!!.viewPager.currentItem == 1) {
                        vm.updateTodayDistributionsCount()
                    }
                    vm.updateCurrentDistributionSiteName()
                }
            }
        })

        // Any flow other than the two handled here leaves the title empty.
        val cardsString = when (sessionReader.flow) {
            FlowType.CARDS_DISTRIBUTION -> {
                when (sessionReader.selectedSubType) {
                    PaymentInstrumentSubType.RTE_VOUCHER -> {
                        // A quantity of 2 selects the plural form of the string rather than the
                        // singular.
                        resources.getQuantityString(
                            R.plurals.rte_vouchers,
                            2
                        )
                    }
                    PaymentInstrumentSubType.HOT_MEAL_VOUCHER -> {
                        resources.getQuantityString(
                            R.plurals.hot_meal_vouchers,
                            2
                        )
                    }
                    else -> {
                        resources.getQuantityString(
                            R.plurals.cards,
                            2
                        )
                    }
                }
            }
            FlowType.PINS_DISTRIBUTION -> {
                resources.getQuantityString(R.plurals.pins, 2)
            }
            else -> ""
        }
        binding!!.cardsToolbarTitle.text = cardsString

        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        // Removes the toolbar's shadow.
        binding!!.toolbar.elevation = 0f
    }
}
