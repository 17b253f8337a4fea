/*
 * Contract for converting a domain Beneficiary into flow data or a ZWBeneficiary, and a
 * ZWBeneficiary back into flow data.
 */
package app.prinonor

import app.zw.model.ZWBeneficiary
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWBeneficiaryFlowData

interface BeneficiaryFlowMapper {
    fun toFlowData(beneficiary: Beneficiary): ZWBeneficiaryFlowData

    fun toRecord(beneficiary: Beneficiary): ZWBeneficiary

    fun toFlowDataFromRecord(beneficiary: ZWBeneficiary): ZWBeneficiaryFlowData
}
