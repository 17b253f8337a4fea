/*
 * Handles the two buttons of the personal-ID screen. Index 0 submits the trimmed text of the bound
 * EditText to the view model's processCode. Any other index navigates to the mesh search hub
 * dialog.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.view.View
import android.widget.EditText
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils

class PersonalIdClickListener(private val screen: PSLNSDistributionByPersonalIdScreen, private val buttonIndex: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(buttonIndex){
            0 -> {
                val model = screen.viewModel
                // Surrounding whitespace is trimmed before processing, so "  123 " is submitted as
                // "123".
                model.processCode((screen.binding!!.f as EditText).text.toString().trim())
                NetworkUtils.hideKeyboard(screen.V())
            }
            else -> {
                screen.viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMeshSearchHubDialog))
            }

        }
    }

}
