/*
 * Sorts beneficiaries so those with isMainBeneficiary true come first, because the arguments are
 * swapped and false sorts before true.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import pl.velvenix.wfppit.domain.model.Beneficiary

class BeneficiaryComparator2 : Comparator<Beneficiary> {

  override fun compare(first: Beneficiary, second: Beneficiary): Int {
    return compareValues(second.isMainBeneficiary, first.isMainBeneficiary)
  }

}
