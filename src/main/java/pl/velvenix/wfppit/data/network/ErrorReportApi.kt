/*
 * Posts a sync error log; the caller reads the upload's outcome from the Response status.
 */
package pl.velvenix.wfppit.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ErrorReportApi {

    @POST("api/v7/error-report")
    suspend fun uploadErrorLog(@Body request: SyncErrorLogUploadRequest): Response<Void>

}
