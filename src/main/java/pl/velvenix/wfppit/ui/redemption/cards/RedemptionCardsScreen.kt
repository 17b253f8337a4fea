/*
 * Fragment that shows redemption cards as tabs over a ViewPager2. onCreateView inflates the layout
 * and builds the view binding by hand. onViewCreated sets the toolbar title from the session's
 * selected subtype and links tabs to pages, and onDestroyView drops the binding. The pager adapter
 * supplies both the pages and the tab names.
 */
package pl.velvenix.wfppit.ui.redemption.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.RedemptionCardsScreenBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.UserSessionReader

class RedemptionCardsScreen : BaseFragment() {
    /**
     * Null outside the view lifecycle: it is set in onCreateView and cleared in onDestroyView, so
     * the fragment keeps no destroyed views.
     */
    var binding: RedemptionCardsScreenBinding? = null

    @Inject
    lateinit var sessionReader: UserSessionReader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.redemption_cards_screen, container, false)
        // Binds the required child views, reporting the first missing one
        var id = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<View>(view, R.id.tabLayout) as TabLayout?
        if (tabLayout != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
            if (toolbar != null) {
                id = R.id.toolbarTitle
                val toolbarTitle = ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as TextView?
                if (toolbarTitle != null) {
                    id = R.id.viewPager
                    val viewPager = ViewBindings.findChildViewById<View>(view, R.id.viewPager) as ViewPager2?
                    if (viewPager != null) {
                        // The root is cast, so a layout whose root is not a LinearLayout throws a
                        // ClassCastException here.
                        val root = view as LinearLayout
                        binding = RedemptionCardsScreenBinding(root, tabLayout, toolbar, toolbarTitle, viewPager)
                        return root
                    }
                }
            }
        }
        // Turns the last id tried into its resource name. For example, a missing toolbar produces
        // an exception naming the toolbar's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Non-null here because onCreateView either sets the binding or throws.
        val b = binding!!

        // Quantity 2 selects each resource's plural form. Any other subtype, including null, falls
        // back to the cards plurals.
        b.toolbarTitle.text = when (sessionReader.selectedSubType) {
            PaymentInstrumentSubType.HOT_MEAL_VOUCHER -> resources.getQuantityString(
                R.plurals.hot_meal_vouchers,
                2
            )
            PaymentInstrumentSubType.RTE_VOUCHER -> resources.getQuantityString(
                R.plurals.rte_vouchers,
                2
            )
            else -> resources.getQuantityString(
                R.plurals.cards,
                2
            )
        }

        // Set the adapter
        b.viewPager.adapter = RedemptionPagerAdapter(this)

        // Each tab takes its label from the name of the adapter's fragment at the same position,
        // and attach keeps tabs and pages in step.
        TabLayoutMediator(b.tabLayout, b.viewPager) { tab, position ->
            tab.text = (b.viewPager.adapter as RedemptionPagerAdapter).getFragmentAt(position).name
        }.attach()
    }

    companion object {
        const val defaultPage = 0
    }
}
