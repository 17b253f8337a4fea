/*
 * Shows a toolbar title and a tab layout bound to a pager of payment-instrument pages. Tabs 1 and
 * 2 carry badges with counts from the view model. The layout is inflated and its required views
 * bound in onCreateView. onViewCreated then creates the view model, sets the title from the
 * country's payment instrument type, and wires the tabs to the pager. Each event from the refresh
 * helper reloads the counts. The binding lives only from onCreateView to onDestroyView, so every
 * binding access must stay inside that window.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.badge.BadgeDrawable
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.SrfCardsScreenBinding
import pl.velvenix.wfppit.data.network.collectWithRetry
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.utils.ScrollableFitTabLayout
import app.injection.ViewModelFactory

class SRFCardsScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFCardsScreenViewModel>

    @Inject
    lateinit var srfRefreshHelper: SRFRefreshHelper

    @Inject
    lateinit var configuration: CountrySessionConfig

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads in onViewCreated and
     * setBadgeCount depend on being called inside that window.
     */
    private var binding: SrfCardsScreenBinding? = null

    private lateinit var vm: SRFCardsScreenViewModel

    /**
     * Every callback is empty; an instance is added to the pager in onViewCreated.
     */
    private class NoOpPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing the container with attachToRoot false gives the root layout params without
        // adding it to the parent.
        val view = inflater.inflate(R.layout.srf_cards_screen, container, false)
        // Id of the required child view currently being looked up, reported if it is missing
        var missingId = R.id.srfToolbarTitle
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.srfToolbarTitle)
        if (title != null) {
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<ScrollableFitTabLayout>(view, R.id.tabLayout)
            if (tabLayout != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    missingId = R.id.viewPager
                    val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.viewPager)
                    if (viewPager != null) {
                        // Assumes the layout's root is a LinearLayout; any other root type throws
                        // ClassCastException here.
                        val root = view as LinearLayout
                        binding = SrfCardsScreenBinding(root, title, tabLayout, toolbar, viewPager)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the title and tab layout exist
        // but the toolbar does not, missingId is R.id.toolbar and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view hierarchy; a new one
        // is built on the next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Emits only when the flag was set elsewhere; refresh() clears it after emitting, so one
        // request yields one emission rather than one per resume.
        if (srfRefreshHelper.refreshing) {
            srfRefreshHelper.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        // vm must exist before the observer and collector below refer to it.
        vm = createViewModel(
            ViewModelProvider(this, vmFactory),
            SRFCardsScreenViewModel::class.java,
            navController,
            view
        )

        binding!!.toolbar.setupWithNavController(navController, appBarConfiguration)
        binding!!.toolbar.elevation = 0F

        binding!!.srfToolbarTitle.text = when (configuration.getPaymentInstrumentType()) {
            PaymentInstrumentType.VOUCHER -> getString(R.string.vouchers)
            // Count 2 selects the plural form the current locale uses for two.
            PaymentInstrumentType.TOKEN -> resources.getQuantityString(R.plurals.tokens, 2)
            else -> getString(R.string.payment_instruments)
        }

        binding!!.viewPager.adapter =
            SRFPagerAdapter(requireContext(), childFragmentManager, configuration.getPaymentInstrumentType())

        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        binding!!.viewPager.addOnPageChangeListener(NoOpPageChangeListener())

        // Denied count goes to tab index 1 and received count to tab index 2; a null count leaves
        // that tab's badge as it was.
        observe(vm.liveData) { srfCardsScreenData ->
            srfCardsScreenData.deniedBoxesCount?.let { setBadgeCount(1, it) }
            srfCardsScreenData.receivedBoxesCount?.let { setBadgeCount(2, it) }
        }

        // Collection runs only while the view lifecycle is at least STARTED, and each refresh
        // event reloads counts through the view model.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            srfRefreshHelper.refreshEvents.collectWithRetry {
                vm.refreshData()
            }
        }
    }

    /**
     * Only a tab that already has a badge is changed. If the index has no tab or the tab has no
     * badge, badgeDrawable stays null and the calls below do nothing. A count of 3 shows a visible
     * badge reading 3, while 0 or less hides it.
     */
    private fun setBadgeCount(tabIndex: Int, count: Int) {
        var badgeDrawable: BadgeDrawable? = null
        val tab = binding!!.tabLayout.getTabAt(tabIndex)
        if (tab != null && tab.badge != null) {
            badgeDrawable = tab.badge
            val horizontalOffset =
                resources.getDimension(R.dimen.tab_layout_badge_horizontal_offset).toInt()
            badgeDrawable!!.horizontalOffset = horizontalOffset
        }
        if (count > 0) {
            badgeDrawable?.isVisible = true
            badgeDrawable?.setNumber(count)
        } else {
            badgeDrawable?.isVisible = false
        }
    }
}
