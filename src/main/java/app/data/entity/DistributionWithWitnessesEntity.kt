/*
 * Pairs a distribution with its witnesses; the witness list may be null.
 */
package app.data.entity

data class DistributionWithWitnessesEntity(
    val distribution: DistributionEntity,
    val witnesses: List<WitnessEntity>?
)
