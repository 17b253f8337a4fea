package pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid

import android.view.View

/**
 * The select-household-ID screen's button, under the kind the shared distribution dispatcher gives it (27; that
 * dispatcher stays out of the build until every screen it names compiles): the flow closes.
 */
class SelectHouseholdIdClickListener(private val kind: Int, private val screen: SelectHouseholdIdScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            27 -> screen.viewModel.closeFlow()
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
