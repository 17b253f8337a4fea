/*
 * Supplies the pages of the distribution pager. It creates one fragment per requested page type in
 * init and keeps them in a list whose index is the page position. getCount, getItem and
 * getPageTitle all read that list, so each title follows the type of the fragment found at that
 * position.
 */
package pl.velvenix.wfppit.ui.teldatix.cards

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.DistributionPagerElementScreenType
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen

class DistributionPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager,
    distributionPagerElements: List<DistributionPagerElementScreenType>
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Filled only in init; its size and order fix the page count and positions for this adapter's
     * life.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()

    init {
        // Pages are added in the fixed order for-distribution, distributed, return, whatever the
        // input order, and a type listed twice still adds one page. For example, [RETURN,
        // FOR_DISTRIBUTION] puts ForDistributionScreen at 0 and ReturnedScreen at 1.
        if (distributionPagerElements.contains(DistributionPagerElementScreenType.FOR_DISTRIBUTION)) {
            fragments.add(ForDistributionScreen())
        }
        if (distributionPagerElements.contains(DistributionPagerElementScreenType.DISTRIBUTED)) {
            fragments.add(DistributedScreen())
        }
        if (distributionPagerElements.contains(DistributionPagerElementScreenType.RETURN)) {
            fragments.add(ReturnedScreen())
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (fragments.getOrNull(position)) {
            // Positions without a page get an empty title.
            is ForDistributionScreen -> context.getString(R.string.for_distribution)
            is DistributedScreen -> context.getString(R.string.distributed)
            is ReturnedScreen -> context.getString(R.string.return_btn)
            else -> ""
        }
    }

    override fun getItem(position: Int): Fragment {
        // A position outside the list throws IndexOutOfBoundsException, whereas getPageTitle falls
        // back to an empty title.
        return fragments[position]
    }
}
