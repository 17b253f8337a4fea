/*
 * Writes each edit of the collector screen's name field into the shared flow state: into the
 * out-of-list new beneficiary and into the name that later screens show.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.text.Editable
import android.text.TextWatcher

class PSLNSBeneficiaryNameWatcher(private val screen: PSLNSDistributionAddCollectorScreen): TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable?) {
    val viewModel = screen.flowViewModel
    val name = s.toString()
    val beneficiary = viewModel.currentData().outOfTheListNewBeneficiary
    // With no out-of-list beneficiary, the typed name is not stored anywhere.
    if (beneficiary != null) {
      val newBeneficiary = beneficiary.copy(name = name)
      viewModel.updateData(
          viewModel.currentData().withOutOfTheListNewBeneficiary(newBeneficiary).copy(
              beneficiaryNameToShow = name
          )
      )
    }
  }
}
