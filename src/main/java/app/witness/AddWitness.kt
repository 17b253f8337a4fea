/*
 * Builds a new witness list from an optional current one, either appending a witness or replacing
 * the one at an index. The input list is copied and never changed. Blank names or a blank document
 * number raise a UseCaseException before anything is built.
 */
package app.witness

import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * The witness-list use case the distribution view models are given.
 */
class AddWitness @Inject constructor() {

fun addWitness(
    currentWitnesses: List<Witness>?,
    documentType: String,
    firstName: String,
    lastName: String,
    documentNumber: String,
    witnessIndex: Int
): MutableList<Witness> {
    if (firstName.isBlank() || lastName.isBlank() || documentNumber.isBlank()) throw UseCaseException(R.string.all_fields_are_required, null)
    val witness = Witness(null, documentNumber, documentType, firstName, lastName)
    val witnesses = if(currentWitnesses != null) ArrayList(currentWitnesses) else ArrayList()
    // An index of -1 means append. Any other index must be in 0 until size, or removeAt throws.
    // For example, index 1 on [A, B, C] gives [A, W, C].
    if (witnessIndex != -1) {
        witnesses.removeAt(witnessIndex)
        witnesses.add(witnessIndex, witness)
    } else {
        witnesses.add(witness)
    }
    return witnesses
}

/** The operator form the distribution view models call. */
operator fun invoke(
    currentWitnesses: List<Witness>?,
    documentType: String,
    firstName: String,
    lastName: String,
    documentNumber: String,
    witnessIndex: Int
): MutableList<Witness> = addWitness(currentWitnesses, documentType, firstName, lastName, documentNumber, witnessIndex)
}
