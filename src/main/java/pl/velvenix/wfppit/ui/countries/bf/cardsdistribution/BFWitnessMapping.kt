package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution

import pl.velvenix.wfppit.domain.model.Witness

/**
 * The BF flow's witness as the domain Witness the witness lists show; it has no id until it is
 * stored. The screens import it from here (keys.InternalUtils, which holds the same mapping, does
 * not compile: its other members need library internals).
 */
fun BFWitnessFlowData.toWitness(): Witness = Witness(null, idNumber, idType, firstName, lastName)
