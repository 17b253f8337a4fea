/*
 * Carries witness settings decoded through kotlinx.serialization, where only witness is required;
 * the getters alias its flag and count.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class WitnessConfiguration(
    val witness: Boolean,
    val numberOfWitnessesNeeded: Int? = null,
    val fieldsGatheredForWitness: String? = null,
    val addWitnessIfDocumentAvailable: Boolean = false,
) {
    val enabled: Boolean get() = witness
    val witnessEnabled: Boolean get() = witness
    /**
     * Stays null when the count is absent, since no default number is substituted.
     */
    val witnessCount: Int? get() = numberOfWitnessesNeeded
    val requiredCount: Int? get() = numberOfWitnessesNeeded
}
