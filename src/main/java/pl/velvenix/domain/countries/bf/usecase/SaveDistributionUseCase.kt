/*
 * Contract saving a distribution for a beneficiary's id number and type.
 */
package pl.velvenix.domain.countries.bf.usecase

interface SaveDistributionUseCase{

   suspend fun saveDistribution(beneficiaryId: String, idNumber: String, idType: String)

}
