package app.prinonor

import app.zw.model.Witness2
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWWitnessFlowData

class ZWWitnessFlowMapperImpl : ZWWitnessFlowMapper {
    /**
     * Copies the ID and name fields one for one, with no defaults or changes.
     */
    override fun map(data: ZWWitnessFlowData): Witness2 =
        Witness2(
            idNumber = data.idNumber,
            idType = data.idType,
            firstName = data.firstName,
            lastName = data.lastName,
        )
}
