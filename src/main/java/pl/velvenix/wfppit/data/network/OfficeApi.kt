/*
 * Fetches all offices as parsed models, throwing on an error status.
 */
package pl.velvenix.wfppit.data.network

import pl.velvenix.wfppit.data.network.model.OfficeModel
import retrofit2.http.GET

interface OfficeApi {

    @GET("api/v7/offices")
    suspend fun getOffices(): List<OfficeModel>

}
