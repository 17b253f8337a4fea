package app.mapping

import app.beneficiary.BeneficiaryDocument2
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryDocumentFlowData

interface DocumentFlowMapper {
    /**
     * Turns document flow data into a BeneficiaryDocument2.
     */
    fun toDocumentRequest(data: BFBeneficiaryDocumentFlowData): BeneficiaryDocument2
}
