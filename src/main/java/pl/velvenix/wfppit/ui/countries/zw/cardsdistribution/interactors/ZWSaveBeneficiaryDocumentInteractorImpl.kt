/*
 * Writes the selected beneficiary's document number and type onto the distribution identified by
 * the beneficiary's id, through UpdateDistributionUseCase.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors

import javax.inject.Inject
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData
import pl.velvenix.domain.countries.zw.usecase.UpdateDistributionUseCase

class ZWSaveBeneficiaryDocumentInteractorImpl @Inject constructor(
  private val saveBeneficiaryDocumentUseCase: UpdateDistributionUseCase,
) : ZWSaveBeneficiaryDocumentInteractor {

  override suspend fun invoke(data: ZWCardsTeldaTixData) {
    val document = data.selectedBeneficiary.addOrEditBeneficiaryId
    // When the flow has no document, nothing is updated and invoke returns normally.
    if(document != null) {
      saveBeneficiaryDocumentUseCase.update(
        distributionId = data.selectedBeneficiary.id,
        documentId = document.idNumber,
        documentType = document.idType,
      )
    }
  }
}
