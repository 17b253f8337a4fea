package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView

/** A beneficiary picked among the SIM cards search's suggestions (the merged item-click dispatcher's case 3). */
class MZSimCardsSearchByItemClickListener(
    val screen: MZSimCardsSearchByScreen,
    val view: AutoCompleteTextView,
    val action: Int,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, item: View?, position: Int, id: Long) =
        screen.onBeneficiaryItemClick(view, position)
}
