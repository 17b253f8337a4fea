package app.mapping

import beneficiary.BFBeneficiaryDocument
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryDocumentFlowData

interface DocumentFlowMapper {
    /**
     * Turns document flow data into a BFBeneficiaryDocument.
     */
    fun toDocumentRequest(data: BFBeneficiaryDocumentFlowData): BFBeneficiaryDocument
}
