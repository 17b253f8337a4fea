package app.witness

import pl.velvenix.wfppit.domain.model.Witness

fun removeWitness(
    currentWitnesses: List<Witness>?,
    witnessToDelete: Witness
): List<Witness> {
    // minus removes only the first element equal to witnessToDelete.
    val currentWitnessesSafe = currentWitnesses ?: listOf()
    return currentWitnessesSafe.minus(witnessToDelete)
}
