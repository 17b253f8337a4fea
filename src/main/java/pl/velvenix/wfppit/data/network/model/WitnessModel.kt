/*
 * Serializable network form of a witness, with all four identity fields copied one-to-one from the
 * domain Witness by the secondary constructor.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.Witness

@Serializable
data class WitnessModel(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
) {
    constructor(witness: Witness) : this(
        idNumber = witness.idNumber,
        idType = witness.idType,
        firstName = witness.firstName,
        lastName = witness.lastName
    )
}
