/*
 * Declares the disbursement distribution store. It has generic read and write calls, parallel PS-
 * and TD-typed variants, and upload calls that send a list and return the Retrofit response. Local
 * reads and inserts are separate from uploads, so callers run the storage step and the network
 * step themselves.
 */
package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.domain.model.DisbursementDistribution
import pl.velvenix.wfppit.domain.model.countries.ps.PSDisbursementDistribution
import pl.velvenix.wfppit.domain.model.countries.td.TDDisbursementDistribution
import retrofit2.Response

interface DisbursementDistributionDataSource {
    suspend fun getAll(): List<DisbursementDistribution>
    suspend fun insertAll(distributions: List<DisbursementDistribution>)
    suspend fun insert(distribution: DisbursementDistribution): DisbursementDistribution
    suspend fun getAllPending(): List<PSDisbursementDistribution>

    suspend fun insertAllTd(distributions: List<TDDisbursementDistribution>)
    suspend fun insertPs(distribution: PSDisbursementDistribution): PSDisbursementDistribution
    suspend fun insertAllPs(distributions: List<PSDisbursementDistribution>)

    /**
     * Response<Void> carries no parsed body, so success can only be judged from the HTTP status.
     */
    suspend fun uploadTd(distributions: List<TDDisbursementDistribution>): Response<Void>
    suspend fun insertTd(distribution: TDDisbursementDistribution): TDDisbursementDistribution

    suspend fun uploadPs(distributions: List<PSDisbursementDistribution>): Response<Void>

    suspend fun uploadAll(distributions: List<DisbursementDistribution>): Response<Void>
    suspend fun getAllUploaded(): List<TDDisbursementDistribution>

    /** The name the ET sync hands uploaded distributions to: insertAll, which lets them go. */
    suspend fun saveAll(distributions: List<DisbursementDistribution>) = insertAll(distributions)
}
