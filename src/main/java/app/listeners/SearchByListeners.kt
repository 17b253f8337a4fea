package app.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByScreen

/**
 * The pick of a suggested beneficiary in the generic flow's SearchByScreen, as the shared item click
 * listener's mode 4 handles it (that listener also names screens that are not in the build): the
 * picked suggestion becomes the selected beneficiary; one with an id is validated (in manual mode
 * with the screen's lists, so that same-named beneficiaries can be told apart), then the keyboard
 * closes and the field loses focus.
 */
class SearchByItemClickListener(
    private val fragment: Fragment,
    private val bind: Any,
    private val mode: Int,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            4 -> (fragment as SearchByScreen).run {
                val cut = bind as AutoCompleteTextView
                selectedBeneficiary = visibleBeneficiaries[position]
                selectedBeneficiary?.id?.let {
                    if (configuration.state.settings.isManual) {
                        distributeSharedVm.performPendingBeneficiaryValidation(selectedBeneficiary!!, uniqueBeneficiaries, filteredBeneficiaries)
                    } else {
                        distributeSharedVm.performBeneficiaryValidation(it)
                    }
                }
                NetworkUtils.hideKeyboard(requireActivity())
                cut.clearFocus()
            }
            else -> throw IllegalArgumentException("No item click action for mode $mode")
        }
    }
}
