package app.mapping

import beneficiary.BFBeneficiaryDocument
import pl.velvenix.domain.countries.bf.types.BFBeneficiaryDocumentOperationType
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryDocumentFlowData

class DefaultDocumentFlowMapper : DocumentFlowMapper {
    /**
     * valueOf needs the operation type's value to match a constant name exactly, case included, or throws
     * IllegalArgumentException.
     */
    override fun toDocumentRequest(data: BFBeneficiaryDocumentFlowData): BFBeneficiaryDocument =
        BFBeneficiaryDocument(
            idType = data.idType,
            idNumber = data.idNumber,
            operationType = BFBeneficiaryDocumentOperationType.valueOf(data.type.value)
        )
}
