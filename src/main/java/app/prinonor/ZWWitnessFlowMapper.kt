/*
 * Contract for turning witness flow data into a ZWWitness.
 */
package app.prinonor

import app.zw.model.ZWWitness
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWWitnessFlowData

interface ZWWitnessFlowMapper {
    fun map(data: ZWWitnessFlowData): ZWWitness
}
