package pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector

import android.view.View

import androidx.navigation.ActionOnlyNavDirections

import pl.velvenix.wfppit.cbt.R

/**
 * Action 0 goes back; any other action opens the add-collector screen.
 */
class SelectCollectorClickListener(
    val screen: SelectCollectorScreen,
    val action: Int
) : View.OnClickListener {
    /**
     * Action 0 goes back through the screen's onBackPressed. Every other value, not only 1, opens
     * the add-collector screen.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                screen.onBackPressed()
            }
            else -> {
                // distributeSharedVm is read at click time, not when the listener is built.
                screen.distributeSharedVm.navigation.navigateDirections(
                    ActionOnlyNavDirections(R.id.showAddCollectorScreen)
                )
            }
        }

    }

}
