/*
 * Contract loading at most one beneficiary by id; null allowed.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFBeneficiaryData

interface LoadCardUseCase{

   suspend fun loadCard(id: String): BFBeneficiaryData?
}
