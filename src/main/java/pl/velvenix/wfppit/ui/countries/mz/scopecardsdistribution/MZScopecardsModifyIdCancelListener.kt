package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View

/** The scopecards modify-id screen's cancel (the merged screen click dispatcher's kind 7): back without saving. */
internal class MZScopecardsModifyIdCancelListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as MZScopecardsModifyIdScreen).viewModel.navigator.navigateUp()
    }
}
