/*
 * Handles a button click on the verification screen: type 0 opens the add-comment dialog through
 * the view model's navigation controller, and any other type sends the result through
 * onSendResult.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R

class CGVerificationClickListener(
  private val screen: CGVerificationScreen,
  private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(screen.viewModel) {
            when(type) {
                0 -> navigationController.navigate(ActionOnlyNavDirections(R.id.showAddCommentDialog))
                else -> onSendResult()
            }
        }
    }
}
