package mapping

import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWWitnessFlowData

/** The witness of the ZW flow as a row of the confirmation's witnesses list. */
fun ZWWitnessFlowData.toConfirmationWitness(): Witness = Witness(idNumber, idType, firstName, lastName)
