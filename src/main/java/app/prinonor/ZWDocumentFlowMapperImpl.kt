/*
 * Copies the id number and type, and resolves the operation type by name.
 */
package app.prinonor

import app.zw.model.ZWBeneficiaryDocument
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWBeneficiaryDocumentFlowData
import pl.velvenix.domain.countries.zw.types.ZWBeneficiaryDocumentOperationType

class ZWDocumentFlowMapperImpl : ZWDocumentFlowMapper {
    /**
     * valueOf needs data.type.value to match a constant name exactly, case included. Otherwise it
     * throws IllegalArgumentException.
     */
    override fun map(data: ZWBeneficiaryDocumentFlowData): ZWBeneficiaryDocument =
        ZWBeneficiaryDocument(
            idNumber = data.idNumber,
            idType = data.idType,
            operationType = ZWBeneficiaryDocumentOperationType.valueOf(data.type.value),
        )
}
