/*
 * Pairs an identity document's number and type with its operation type.
 */
package beneficiary

import pl.velvenix.domain.countries.bf.types.BFBeneficiaryDocumentOperationType

data class BFBeneficiaryDocument(
  val idNumber: String,
  val idType: String,
  val operationType: BFBeneficiaryDocumentOperationType,
)
