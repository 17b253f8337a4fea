/*
 * Contract for storing the beneficiary's document details from the flow data.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors

import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

interface ZWSaveBeneficiaryDocumentInteractor {
    suspend operator fun invoke(data: ZWCardsTeldaTixData)
}
