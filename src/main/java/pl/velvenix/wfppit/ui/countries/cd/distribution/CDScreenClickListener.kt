package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View

/**
 * The CD search screen's toolbar back (19) and the witnesses list's proceed (20), under the name
 * the screens import: the merged click dispatcher of ui/common/customviews holds the same cases
 * among other flows' screens.
 */
class CDScreenClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            19 -> (target as CDSearchByScreen).handleBackPressed()
            // The witnesses list's proceed: on to the flow's next screen.
            20 -> with((target as CDWitnessesListScreen).viewModel) { navigateTo(value.flowType) }
        }
    }
}
