/*
 * Declares conversion of witness flow data into a witness.
 */
package app.mapping

import app.beneficiary.BFWitness
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFWitnessFlowData

interface WitnessFlowMapper {
    fun toWitnessData(data: BFWitnessFlowData): BFWitness
}
