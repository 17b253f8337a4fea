/*
 * Handles choosing a site from the dropdown: it hides the keyboard, stores the chosen adapter item
 * as the selected site in view model state, then puts the cursor at the text end and drops focus.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import android.view.View
import android.widget.AdapterView
import kotlinx.coroutines.flow.update
import pl.velvenix.wfppit.data.network.NetworkUtils

class SiteItemClickListener(
    screen: ChangeSiteScreen,
) : AdapterView.OnItemClickListener {

    private val screen: ChangeSiteScreen

    init {
        this.screen = screen
    }

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ) {
        screen.activity?.let {
            NetworkUtils.hideKeyboard(it)
        }

        screen.apply {
            val selectedItem = siteAdapter?.getItem(position)

            // copy keeps every other state field. If siteAdapter is null, the selection becomes
            // null.
            vm.value = vm.value.copy(selectedDistributionSite = selectedItem)
            // Setting the selection to the text length puts the cursor after the last character of
            // the chosen site's text.
            binding!!.distributionSitesSpinner.setSelection(binding!!.distributionSitesSpinner.text.length)
            binding!!.distributionSitesSpinner.clearFocus()
        }
    }
}
