package app.mapping

import app.beneficiary.BeneficiaryDocument2
import pl.velvenix.domain.countries.bf.types.BFBeneficiaryDocumentOperationType
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryDocumentFlowData

class DefaultDocumentFlowMapper : DocumentFlowMapper {
    /**
     * valueOf needs typeName() to match a constant name exactly, case included, or throws
     * IllegalArgumentException.
     */
    override fun toDocumentRequest(data: BFBeneficiaryDocumentFlowData): BeneficiaryDocument2 =
        BeneficiaryDocument2(
            idType = data.idType,
            idNumber = data.idNumber,
            type = BFBeneficiaryDocumentOperationType.valueOf(data.type.typeName())
        )
}
