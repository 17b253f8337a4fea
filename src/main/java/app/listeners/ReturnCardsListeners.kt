package app.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen
import ui.adapters.OfficeSpinnerAdapter

/**
 * The office field's touch in ReturnCardsScreen, as the shared office touch listener handles it for
 * any mode but 0: on release the filter is cleared and the drop-down opens. The event is left
 * unconsumed, so the field's own touch handling still runs.
 */
class ReturnCardsTouchListener(
    private val adapter: OfficeSpinnerAdapter,
    private val fragment: Fragment,
    private val mode: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        (fragment as ReturnCardsScreen).run {
            if (event.action == MotionEvent.ACTION_UP) {
                adapter.filter.filter("")
                binding!!.officesSpinner.showDropDown()
                view.performClick()
            }
        }
        return false
    }
}

/**
 * The choice of an office in ReturnCardsScreen, as the shared item click listener's last branch
 * handles it: the keyboard closes and the picked office is selected by its id.
 */
class ReturnCardsItemClickListener(
    private val fragment: Fragment,
    private val bind: Any,
    private val mode: Int,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (fragment as ReturnCardsScreen).run {
            activity?.let { NetworkUtils.hideKeyboard(it) }
            val office = (bind as OfficeSpinnerAdapter).getItem(position) as Office?
            selectOfficeByName(office?.id)
        }
    }
}

/**
 * The cancel button of ReturnCardsScreen, as the shared distribution click listener's last branch
 * handles it: back to the previous screen, and the list of cards to return is emptied.
 */
class ReturnCardsCancelClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        (target as ReturnCardsScreen).vm.run {
            navigator.navigateUp()
            value = value.copy(paymentInstruments = listOf())
        }
    }
}
