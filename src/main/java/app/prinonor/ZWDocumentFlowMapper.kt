/*
 * Contract for turning document flow data into a ZWBeneficiaryDocument.
 */
package app.prinonor

import app.zw.model.ZWBeneficiaryDocument
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWBeneficiaryDocumentFlowData

interface ZWDocumentFlowMapper {
    fun map(data: ZWBeneficiaryDocumentFlowData): ZWBeneficiaryDocument
}
