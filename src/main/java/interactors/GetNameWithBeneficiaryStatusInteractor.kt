package interactors

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.utils.StringProvider

/**
 * The label of a beneficiary in the choose-collector dialogs: the name, marked as the household's
 * main or alternate beneficiary.
 */
class GetNameWithBeneficiaryStatusInteractor(val stringProvider: StringProvider) {

    fun getNameWithBeneficiaryStatus(beneficiary: DisbursementBeneficiary): String =
        if (beneficiary.isMainBeneficiary) stringProvider.formatString(R.string.main_beneficiary, beneficiary.name)
        else stringProvider.formatString(R.string.alternate_beneficiary, beneficiary.name)
}
