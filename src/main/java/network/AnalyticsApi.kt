/*
 * Declares one suspending Retrofit POST that sends an analytics request body, with the country
 * code put into the URL path.
 */
package network

import pl.velvenix.network.common.analytics.models.AnalyticsRequestModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface for Analytics API.
 */
interface AnalyticsApi {
    @POST("api/pit2/v1/common/{countryCode}/mobile-analytics/create")
    suspend fun postAnalytics(@Path("countryCode") countryCode: String, @Body request: AnalyticsRequestModel)
}
