/*
 * Copies the optional field's text into the new beneficiary's phone in the shared view model
 * state.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.text.Editable
import android.text.TextWatcher

class PSFoodDistributionNewBeneficiaryOptionalFieldWatcher(
  private val screen:
      PSFoodDistributionNewBeneficiaryScreen
) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
    screen.apply {
      val statusString = s.toString()
      // Empty or whitespace-only text becomes null, so "" and "  " clear the phone, while " 5 " is
      // kept untrimmed.
      val phoneNumber = statusString.ifEmpty { null }?.ifBlank { null }
      val scannedBeneficiary = disbursementTeldaTixVM.state.newBeneficiary
      // The text is skipped while no new beneficiary exists.
      scannedBeneficiary?.let {
        disbursementTeldaTixVM.state = disbursementTeldaTixVM.state.withNewBeneficiary(it.copy(phone = phoneNumber))
      }
    }
  }

  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) {}

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {}
}
