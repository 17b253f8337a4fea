/*
 * Orders beneficiaries so main beneficiaries come first, because the arguments are swapped and
 * true sorts before false.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import pl.velvenix.wfppit.domain.model.Beneficiary

class BeneficiaryComparator : Comparator<Beneficiary> {
    override fun compare(o1: Beneficiary, o2: Beneficiary): Int {
        return compareValues(o2.isMainBeneficiary, o1.isMainBeneficiary)
    }
}
