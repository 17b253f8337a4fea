/*
 * Handles clicks on the add-collector screen, with the action value choosing the result. Action 0
 * goes back to collector selection. Any other action reads the form fields from the screen's
 * binding and builds a Beneficiary, then passes it to the shared distribute view model. Fields
 * that are unselected or can't be parsed become empty strings instead of stopping the submit.
 */
package addcollector

import android.view.View
import dates.DateFormatter
import org.joda.time.DateTime
import org.joda.time.chrono.ISOChronology
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.teldatix.distribute.addcollector.AddCollectorScreen

internal class AddCollectorClickListener(
    private val screen: AddCollectorScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only 0 navigates back. Every other value, negative ones included, submits.
        when (action) {
            0 -> {
                screen.returnToSelectCollector()
            }
            else -> {
                // The surname is the first-name text, then a space, then the last-name text, so
                // two empty fields still give " ".
                val surname = screen.binding.addWitnessButton.text.toString() + " " +
                        screen.binding.beneficiaryInfo.text
                val firstName = screen.binding.addWitnessButton.text.toString()
                val lastName = screen.binding.beneficiaryInfo.text.toString()
                // If no radio button is checked, or some other id is checked, the gender is left
                // empty.
                val gender = when (screen.binding.proceedButton.checkedRadioButtonId) {
                    R.id.maleBtn -> "male"
                    R.id.femaleBtn -> "female"
                    else -> ""
                }
                // If the year or day is empty or not a number, or the date doesn't exist (day 31
                // with the spinner at position 1), DateTime throws and birthDate is "". Year
                // "1990", position 2 and day "5" give 1990-03-05.
                val birthDate = try {
                    val year = Integer.parseInt(screen.binding.progressBar.text.toString())
                    // Spinner positions start at 0, months at 1
                    val month = screen.binding.distributedCardInfo.selectedItemPosition + 1
                    val day = Integer.parseInt(screen.binding.verifyIdLayout.text.toString())

                    DateFormatter.DATE.format(DateTime(year, month, day, 0, 0, 0, ISOChronology.getInstance()))
                } catch (ex: Exception) {
                    ""
                }
                val residenceAddress = screen.binding.messageBarrier.text.toString()
                val idType = screen.documentHelper.getSelectionValue(screen.binding.selectBeneficiarySpinner.selectedItemPosition, true)
                val idNumber = screen.binding.selectBeneficiaryLayout.text.toString()
                val beneficiary = Beneficiary(
                        "",
                        surname = surname,
                        firstName = firstName,
                        lastName = lastName,
                        gender = gender,
                        birthDate = birthDate,
                        residenceAddress = residenceAddress,
                        idType = idType,
                        idNumber = idNumber
                )
                // Fields are not checked here, so empty values reach the view model as they are.
                screen.distributeSharedVm.addBeneficiary(beneficiary)
            }
        }
    }
}
