/*
 * Records a card distribution from the data collected in the flow.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors

import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

interface DistributeCardInteractor {
    suspend operator fun invoke(data: BFCardsTeldaTixData)
}
