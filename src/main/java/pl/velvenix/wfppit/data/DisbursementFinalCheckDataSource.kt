/*
 * Declares local storage of final checks (read all, insert one or many) and a bulk upload whose
 * Retrofit response gives a status but no body.
 */
package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.domain.model.DisbursementFinalCheck
import retrofit2.Response

interface DisbursementFinalCheckDataSource {
    suspend fun uploadAll(checks: List<DisbursementFinalCheck>): Response<Void>

    suspend fun getAll(): List<DisbursementFinalCheck>
    suspend fun insertAll(checks: List<DisbursementFinalCheck>)
    suspend fun insert(check: DisbursementFinalCheck): DisbursementFinalCheck
}
