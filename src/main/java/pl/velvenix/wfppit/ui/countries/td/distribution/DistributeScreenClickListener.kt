/*
 * One listener shared by four screens. The id picks the screen type to cast to, so an id used with
 * another screen throws ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View

internal class DistributeScreenClickListener internal constructor(
    private val screen: BaseTDDistributeScreen,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> (screen as TDAddWitnessScreen).distributeViewModel.navigator.popBackStack()

            1 -> (screen as TDConfirmationScreen).navigateBack()

            2 -> (screen as TDSearchByScreen).navigateBack()

            else -> BaseTDDistributeViewModel.showAddWitness(
                (screen as TDWitnessesListScreen).distributeViewModel
            )
        }
    }
}
