/*
 * Copies a witness's names and ID number and type from flow data into the witness model, with no
 * checks.
 */
package app.mapping

import app.beneficiary.BFWitness
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFWitnessFlowData

class DefaultWitnessFlowMapper : WitnessFlowMapper {
    override fun toWitnessData(data: BFWitnessFlowData): BFWitness =
        BFWitness(
            firstName = data.firstName,
            lastName = data.lastName,
            idNumber = data.idNumber,
            idType = data.idType
        )
}
