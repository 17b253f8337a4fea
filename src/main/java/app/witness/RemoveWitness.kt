package app.witness

import javax.inject.Inject
import pl.velvenix.wfppit.domain.model.Witness

/**
 * The witness-list use case the distribution view models are given.
 */
class RemoveWitness @Inject constructor() {

fun removeWitness(
    currentWitnesses: List<Witness>?,
    witnessToDelete: Witness
): List<Witness> {
    // minus removes only the first element equal to witnessToDelete.
    val currentWitnessesSafe = currentWitnesses ?: listOf()
    return currentWitnessesSafe.minus(witnessToDelete)
}

/** The operator form the distribution view models call. */
operator fun invoke(currentWitnesses: List<Witness>?, witnessToDelete: Witness): List<Witness> =
    removeWitness(currentWitnesses, witnessToDelete)
}
