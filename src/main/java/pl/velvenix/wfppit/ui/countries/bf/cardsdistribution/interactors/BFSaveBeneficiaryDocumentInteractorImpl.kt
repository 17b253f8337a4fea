/*
 * Saves the selected beneficiary's ID number and type from the add/edit data under the
 * beneficiary's id. When no document was entered, nothing is saved and the call returns at once.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors

import pl.velvenix.domain.countries.bf.usecase.SaveDistributionUseCase
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

class BFSaveBeneficiaryDocumentInteractorImpl(
    private val saveBeneficiaryDocumentUseCase: SaveDistributionUseCase
) : SaveBeneficiaryDocumentInteractor {
    override suspend operator fun invoke(data: BFCardsTeldaTixData) {
        data.selectedBeneficiary.addOrEditBeneficiaryId?.let {
            saveBeneficiaryDocumentUseCase.saveDistribution(
                beneficiaryId = data.selectedBeneficiary.id,
                idNumber = it.idNumber,
                idType = it.idType
            )
        }
    }
}
