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
    /** The form the screen's proceed button builds it by, as the shared distribution dispatcher takes it (kind first). */
    constructor(kind: Int, screen: SelectCollectorScreen) : this(screen, kind)

    /**
     * Action 0 goes back through the screen's onBackPressed. Every other value, not only 1, opens
     * the add-collector screen.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                screen.onBackPressed()
            }
            PROCEED -> proceed()
            else -> {
                // distributeSharedVm is read at click time, not when the listener is built.
                screen.distributeSharedVm.navigation.navigateDirections(
                    ActionOnlyNavDirections(R.id.showAddCollectorScreen)
                )
            }
        }

    }

    /**
     * The proceed button (kind 26 of the shared distribution dispatcher): the collector picked in the
     * spinner goes on to the shared view model, by its id when it has one, else whole.
     */
    private fun proceed() {
        val selectedPosition = screen.binding!!.selectCollectorSpinner.selectedItemPosition
        screen.selectedPosition = selectedPosition
        val selectedCollector = screen.collectors?.let { if (selectedPosition in 0..it.lastIndex) it[selectedPosition] else null }
        if (selectedCollector?.id != null && selectedCollector.id?.isBlank() != true) {
            screen.distributeSharedVm.selectCollectorById(selectedCollector.id!!)
        } else {
            selectedCollector?.let { screen.distributeSharedVm.selectCollector(it) }
        }
    }

    private companion object {
        const val PROCEED = 26
    }
}
