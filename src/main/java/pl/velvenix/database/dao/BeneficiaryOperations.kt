package pl.velvenix.database.dao

import app.data.entities.BeneficiaryEntity
import app.data.entities.CanceledDistributionEntity

public interface BeneficiaryOperations {
  public suspend fun updateCanceledDistribution(canceledDistribution: CanceledDistributionEntity)

  public suspend fun insertCanceledDistribution(canceledDistribution: CanceledDistributionEntity)

  public suspend fun getAllBeneficiaries(): List<BeneficiaryEntity>

  /**
   * Implementations remove every beneficiary; no filter argument is taken.
   */
  public suspend fun deleteAllBeneficiaries()
}
