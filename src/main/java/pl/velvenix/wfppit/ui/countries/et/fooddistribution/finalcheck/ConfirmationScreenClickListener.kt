package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.view.View

/** The final check confirmation screen's OK button: back to the final check screen with the flow reset, as back does. */
class ConfirmationScreenClickListener(
    val screen: ETFoodFinalCheckConfirmationScreen,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        screen.flowViewModel.dismissScreen()
    }
}
