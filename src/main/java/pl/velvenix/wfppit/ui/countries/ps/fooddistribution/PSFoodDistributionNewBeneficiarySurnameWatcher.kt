/*
 * Mirrors the surname field into the new beneficiary's alternateName, replacing the shared view
 * model state with a copy that differs only in that field.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.text.Editable
import android.text.TextWatcher

class PSFoodDistributionNewBeneficiarySurnameWatcher(private val screen: PSFoodDistributionNewBeneficiaryScreen) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        with(screen){
            val text = s.toString()
            val scannedBeneficiary = disbursementTeldaTixVM.state.newBeneficiary
            // With no new beneficiary the text is not stored, and empty text is stored as an empty
            // string.
            scannedBeneficiary?.let {
                disbursementTeldaTixVM.state =
                    disbursementTeldaTixVM.state.withNewBeneficiary(it.copy(alternateName = text))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
