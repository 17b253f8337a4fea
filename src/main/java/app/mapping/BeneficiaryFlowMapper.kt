package app.mapping

import app.beneficiary.Beneficiary2
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryFlowData

interface BeneficiaryFlowMapper {
    fun toFlowData(beneficiary: Beneficiary2): BFBeneficiaryFlowData
    fun toBeneficiaryData(beneficiary: Beneficiary): Beneficiary2
    /**
     * Builds flow data straight from a Beneficiary, using its own name and membership list.
     */
    fun toFlowDataShort(beneficiary: Beneficiary): BFBeneficiaryFlowData
}
