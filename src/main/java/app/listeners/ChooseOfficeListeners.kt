package app.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import ui.adapters.OfficeSpinnerAdapter

/**
 * The office field's touch in ChooseOfficeDialog, as the shared office touch listener's mode 0
 * handles it: on release the filter is cleared and the drop-down opens. The event is left
 * unconsumed, so the field's own touch handling still runs.
 */
class ChooseOfficeTouchListener(
    private val adapter: OfficeSpinnerAdapter,
    private val fragment: Fragment,
    private val mode: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> (fragment as ChooseOfficeDialog).run {
                if (event.action == MotionEvent.ACTION_UP) {
                    adapter.filter.filter("")
                    binding!!.chooseOfficeSpinner.showDropDown()
                    view.performClick()
                }
            }
            else -> throw IllegalArgumentException("No touch action for mode $mode")
        }
        return false
    }
}

/**
 * The choice of an office in ChooseOfficeDialog, as the shared item click listener's mode 0 handles
 * it: the keyboard closes, the office with the picked one's id becomes the selection (none when no
 * office or several have it) and the field shows its name, the cursor at the end.
 */
class ChooseOfficeItemClickListener(
    private val fragment: Fragment,
    private val bind: Any,
    private val mode: Int,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> (fragment as ChooseOfficeDialog).run {
                activity?.let { NetworkUtils.hideKeyboard(it) }
                val office = (bind as OfficeSpinnerAdapter).getItem(position) as Office?
                selectedOffice = offices.singleOrNull { it.id == office?.id }
                binding!!.chooseOfficeSpinner.apply {
                    setText(selectedOffice?.name?.toString() ?: "")
                    setSelection(text?.length ?: 0)
                }
            }
            else -> throw IllegalArgumentException("No item click action for mode $mode")
        }
    }
}

/**
 * The buttons of ChooseOfficeDialog, under the kinds the shared dispatchers give them: 9 (cancel)
 * closes the dialog; 11 (confirm) hands the chosen office's id to the screen that opened the dialog
 * under the request and bundle keys it listens for, then closes the dialog. Without a chosen office
 * confirm does nothing and the dialog stays open.
 */
class ChooseOfficeClickListener(private val kind: Int, private val dialog: ChooseOfficeDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            9 -> dialog.dialog?.dismiss()
            11 -> dialog.selectedOffice?.let { office ->
                dialog.setFragmentResult("choose_office_request_key", bundleOf("office_id_key" to office.id))
                dialog.dialog?.dismiss()
            }
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
