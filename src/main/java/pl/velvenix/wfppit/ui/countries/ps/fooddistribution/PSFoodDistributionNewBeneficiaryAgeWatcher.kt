/*
 * Copies the number typed into the household-size field into the new beneficiary's householdSize
 * in the shared view model state.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.text.Editable
import android.text.TextWatcher

class PSFoodDistributionNewBeneficiaryAgeWatcher(private val screen: PSFoodDistributionNewBeneficiaryScreen) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A single zero is not accepted; the field is cleared instead.
        if (s.toString() == "0") {
            screen.apply {
                _binding!!.householdSizeInput.setText("")
            }
        } else {
            // Blank text counts as 0, so "" stores householdSize 0 and "12" stores 12. Text that
            // is not an integer makes toInt throw NumberFormatException.
            val age = s.toString().ifBlank { "0" }.toInt()
            screen.apply {
                val scannedBeneficiary = disbursementTeldaTixVM.state.newBeneficiary
                // With no new beneficiary in the state, the value is dropped.
                scannedBeneficiary?.let {
                    disbursementTeldaTixVM.state = disbursementTeldaTixVM.state.withNewBeneficiary(it.copy(householdSize = age))
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
