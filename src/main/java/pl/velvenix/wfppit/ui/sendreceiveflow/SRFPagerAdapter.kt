/*
 * Supplies a three-page fragment pager for the send/receive flow: held cards, handed over and
 * receive, in that order. The fragments are built once, when the adapter is constructed, and are
 * returned by index, so page position, list order and title branches must stay aligned. The first
 * title is formatted around a label for the payment instrument type, chosen by enum ordinal.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen

class SRFPagerAdapter(
    private val context: Context,
    manager: FragmentManager,
    private val paymentInstrumentType: PaymentInstrumentType
) :
    FragmentPagerAdapter(manager) {

    /**
     * Created eagerly, and getItem hands out these same instances rather than new fragments.
     */
    private val fragments = listOf<BaseFragment>(
        SRFCardsHeldScreen(),
        SRFHandedOverScreen(),
        SRFReceiveCardsScreen()
    )

    override fun getCount(): Int = fragments.size
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> context.getString(
            // Description of the payment instrument type, by declaration order
            R.string.held, when (paymentInstrumentType.ordinal) {
                // Quantity 2 selects the plural form of the resource, so ordinals 0 and 1 share
                // one label.
                0 -> context.resources.getQuantityString(R.plurals.items, 2)
                1 -> context.resources.getQuantityString(R.plurals.items, 2)
                2 -> context.resources.getQuantityString(R.plurals.vouchers, 2)
                3 -> context.resources.getQuantityString(R.plurals.tokens, 2)
                // Ordinals 4 and 5 use plain strings, and any ordinal above 5 throws.
                4 -> context.resources.getString(R.string.disbursement)
                5 -> context.resources.getString(R.string.verification)
                else -> throw NoWhenBranchMatchedException()
            }
        )
        1 -> context.getString(R.string.handed_over)
        2 -> context.getString(R.string.receive)
        else -> ""
    }
}
