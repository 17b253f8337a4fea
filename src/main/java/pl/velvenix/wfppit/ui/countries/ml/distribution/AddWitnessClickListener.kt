/*
 * Handles the two buttons of the add-witness screen, picked by the action code given at
 * construction. Action 0 goes back, and any other value checks the form through the shared view
 * model.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View
import pl.velvenix.wfppit.utils.UseCaseException

class AddWitnessClickListener(
    private val screen: MLAddWitnessScreen,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                screen.onBackPressed()
            }
            else -> {
                screen.distributeSharedVm.run {
                    try {
                        // The form fields, the current list and itemToEditPosition go to
                        // addWitnessUseCase, and its returned list replaces the stored witnesses.
                        // Navigation to the list runs only if no UseCaseException was thrown.
                        value =
                            value.withWitnesses(
                                addWitnessUseCase(
                                    value.witnesses,
                                    screen.documentHelper.documentTypeAt(screen.binding!!.documentType.selectedItemPosition, true),
                                    screen.binding!!.firstName.text.toString(),
                                    screen.binding!!.lastName.text.toString(),
                                    screen.binding!!.documentNumber.text.toString(),
                                    screen.navArgs.value.itemToEditPosition
                                )
                            )
                        navigator.navigateDirections(MLAddWitnessScreenDirections.showMLWitnessesListScreen())
                    } catch (e: UseCaseException) {
                        // A rejected entry keeps the user on the form and shows the exception's
                        // message without the error sound.
                        showErrorMessage(e.messageRes, false)
                    }
                }
            }
        }
    }
}
