package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View

/**
 * The CD search screen's toolbar back, under the name it imports (the merged click dispatcher of
 * ui/common/customviews holds the same case, 19, among other flows' screens): it goes back.
 */
class CDScreenClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            19 -> (target as CDSearchByScreen).handleBackPressed()
        }
    }
}
