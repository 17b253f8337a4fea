/*
 * Copies a witness's id number, id type, first and last name unchanged into a ZWWitness.
 */
package app.prinonor

import app.zw.model.ZWWitness
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWWitnessFlowData

class ZWWitnessFlowMapperImpl : ZWWitnessFlowMapper {
    override fun map(data: ZWWitnessFlowData): ZWWitness =
        ZWWitness(
            idNumber = data.idNumber,
            idType = data.idType,
            firstName = data.firstName,
            lastName = data.lastName,
        )
}
