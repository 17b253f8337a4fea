package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import pl.velvenix.wfppit.cbt.databinding.WitnessesListScreenBinding

// The search-by-fields binding holds its search fields as views and its phone-number group as an
// object, and the witnesses list reads its binding's views by short names: the calls below hand on
// to the views they are.

fun View.setAdapter(adapter: ArrayAdapter<*>) = (this as AutoCompleteTextView).setAdapter(adapter)

fun View.setOnItemClickListener(listener: AdapterView.OnItemClickListener) =
    (this as AutoCompleteTextView).setOnItemClickListener(listener)

fun View.setHint(hint: CharSequence) = (this as TextView).setHint(hint)

internal var Any.visibility: Int
    get() = (this as View).visibility
    set(value) {
        (this as View).visibility = value
    }

internal fun WitnessesListScreenBinding.b() = root
internal val WitnessesListScreenBinding.c get() = addWitnessBtn
internal val WitnessesListScreenBinding.d get() = proceedBtn
internal val WitnessesListScreenBinding.e get() = toolbar
internal val WitnessesListScreenBinding.g get() = witnessesListMessage
internal val WitnessesListScreenBinding.h get() = witnessesRecyclerView

/** Editing a listed witness opens the add-witness screen on its row (-1 when the row has none). */
fun ModifyIdNavDirections.Companion.actionShowAddWitnessScreen(itemToEditPosition: Int?, witnessIdNumber: String?) =
    ModifyIdNavDirections.ShowAddWitnessScreenAction(itemToEditPosition ?: -1, witnessIdNumber)
