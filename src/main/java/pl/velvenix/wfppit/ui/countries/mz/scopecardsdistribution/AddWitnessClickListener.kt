/*
 * Handles the add-witness form's buttons: which 0 goes back, and any other value reads the
 * document type, number and names, runs the add-witness use case over the flow's current witnesses
 * and, on success, stores the returned list and opens the witnesses list.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import pl.velvenix.wfppit.utils.UseCaseException

class AddWitnessClickListener(val screen: MZScopecardsAddWitnessScreen, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                screen.onBackPressed()
            }
            else -> {
                    val viewModel = screen.viewModel
                    val documentHelper = screen.documentHelper
                    val binding = screen.binding!!
                    val documentType = documentHelper.documentTypeAt(binding.spinner.selectedItemPosition, true)
                    val number = binding.documentNumber.text.toString()
                    val firstName = binding.firstName.text.toString()
                    val lastName = binding.lastName.text.toString()
                    // The view model's showAddWitnessScreen opens this form with -1 here.
                    val itemToEditPosition = screen.witnessArgs.value.itemToEditPosition
                    try {
                        val witnesses = viewModel.addWitness.addWitness(
                            viewModel.value.witnesses,
                            documentType,
                            firstName,
                            lastName,
                            number,
                            itemToEditPosition
                        )
                        // A new ArrayList wraps the returned witnesses.
                        viewModel.setValue(viewModel.value.withWitnesses(ArrayList(witnesses)))
                        viewModel.navigator.navigate(WitnessesListNavigation.showMZScopecardsWitnessesListScreen())
                    } catch (e: UseCaseException) {
                        // A UseCaseException shows its message with no error sound, nothing is
                        // saved and the form stays open.
                        viewModel.showError(e.messageResId, false)
                    }
            }
        }
    }
}
