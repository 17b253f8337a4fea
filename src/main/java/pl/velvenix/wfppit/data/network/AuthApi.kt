/*
 * Retrofit endpoints for token, login, logout and current-user calls; token and login return the
 * parsed body, so a non-2xx reply is thrown rather than returned.
 */
package pl.velvenix.wfppit.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
    @POST("api/v8/auth/token")
    suspend fun requestToken(@Body request: TokenRequest): LoginResponse

    @POST("api/v8/auth/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    @POST("api/v7/auth/logout")
    suspend fun logout(): Response<Unit>

    @GET("api/v8/auth/me")
    suspend fun getCurrentUser(): Response<LoginResponse>
}
