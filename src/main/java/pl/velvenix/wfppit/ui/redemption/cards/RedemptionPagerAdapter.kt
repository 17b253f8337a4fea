package pl.velvenix.wfppit.ui.redemption.cards

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import pl.velvenix.wfppit.ui.redemption.cards.redeemed.RedeemedScreen as RedemptionReceiptsDetailsFragment

/**
 * One page only; any position, even out of range, gets a receipts details fragment.
 */
class RedemptionPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> RedemptionReceiptsDetailsFragment()
            else -> RedemptionReceiptsDetailsFragment()
        }
    }

    /** The page at [position]; its name is the tab's title. Like createFragment, every position is the redeemed page. */
    fun getFragmentAt(position: Int): RedemptionPage = RedemptionPage.REDEEMED

    enum class RedemptionPage { REDEEMED }
}
