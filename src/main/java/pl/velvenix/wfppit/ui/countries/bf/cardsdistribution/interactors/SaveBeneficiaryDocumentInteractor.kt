package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors

import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

/**
 * Stores the beneficiary identity document captured during the distribution flow.
 */
interface SaveBeneficiaryDocumentInteractor {
    suspend operator fun invoke(data: BFCardsTeldaTixData)

    /** The name the add/edit id screen calls the save under. */
    suspend fun execute(data: BFCardsTeldaTixData) = invoke(data)
}
