/*
 * Contract for recording a card distribution from the collected flow data.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors

import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

interface ZWDistributeCardInteractor {
    suspend operator fun invoke(data: ZWCardsTeldaTixData)
}
