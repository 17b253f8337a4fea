/*
 * Writes the radio-button choice into the new beneficiary's gender, replacing the shared view
 * model state with an updated copy.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.widget.RadioGroup
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Gender

class PSFoodDistributionNewBeneficiaryGenderListener(private val screen: PSFoodDistributionNewBeneficiaryScreen) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        with(screen) {
            val scannedBeneficiary = disbursementTeldaTixVM.state.newBeneficiary
            scannedBeneficiary?.let {
                // Only the male and female buttons map to a gender. Any other id, including -1
                // when the group's check is cleared, throws while a new beneficiary exists.
                val gender =
                    if (checkedId == R.id.maleBtn) {
                        Gender.MALE
                    } else if (checkedId == R.id.femaleBtn) Gender.FEMALE
                    else throw UnsupportedOperationException("Selected gender does not exist!")
                disbursementTeldaTixVM.state = disbursementTeldaTixVM.state.withNewBeneficiary(it.copy(gender = gender))
            }

        }
    }
}
