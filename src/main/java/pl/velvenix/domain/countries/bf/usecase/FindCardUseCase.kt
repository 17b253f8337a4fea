/*
 * Finds at most one beneficiary from a string; result may be null.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFBeneficiaryData

interface FindCardUseCase{

   suspend fun findCard(name: String): BFBeneficiaryData?
}
