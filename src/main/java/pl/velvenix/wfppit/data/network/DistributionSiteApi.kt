/*
 * Fetches all distribution sites; with no Response wrapper, an error status throws.
 */
package pl.velvenix.wfppit.data.network

import pl.velvenix.wfppit.data.network.model.DistributionSiteModel
import retrofit2.http.GET

interface DistributionSiteApi {

    @GET("api/v7/distribution-sites")
    suspend fun getDistributionSites(): List<DistributionSiteModel>

}
