/*
 * Pairs an ID number and its type with a ZWBeneficiaryDocumentOperationType value.
 */
package app.zw.model

import pl.velvenix.domain.countries.zw.types.ZWBeneficiaryDocumentOperationType

data class ZWBeneficiaryDocument(
        val idNumber: String,
        val idType: String,
        val operationType: ZWBeneficiaryDocumentOperationType
)
