package pl.velvenix.database.dao

import app.data.entities.CanceledDistributionEntity

public interface BeneficiaryOperations {
  public suspend fun insert(entity: CanceledDistributionEntity): Long

  public suspend fun delete(entity: CanceledDistributionEntity)

  public suspend fun getAllBeneficiaries(): List<CanceledDistributionEntity>

  /**
   * Implementations remove every canceled distribution; no filter argument is taken.
   */
  public suspend fun clearAll()
}
