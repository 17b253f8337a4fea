/*
 * Declares conversions between stored beneficiary data, domain beneficiaries and the flow data
 * used by card distribution screens.
 */
package app.mapping

import app.beneficiary.BFBeneficiaryData
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryFlowData

interface BeneficiaryFlowMapper {
    fun toFlowData(beneficiary: BFBeneficiaryData): BFBeneficiaryFlowData
    fun toBeneficiaryData(beneficiary: Beneficiary): BFBeneficiaryData
    fun toFlowDataShort(beneficiary: Beneficiary): BFBeneficiaryFlowData
}
