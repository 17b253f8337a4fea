/*
 * Bundles a distribution with its optional witness list and optional beneficiary document.
 */
package app.data.entities

data class WholeDistributionEntity(
    val distribution: DistributionEntity,
    val witnesses: List<WitnessEntity>?,
    val beneficiaryDocument: BeneficiaryDocumentEntity?
)
