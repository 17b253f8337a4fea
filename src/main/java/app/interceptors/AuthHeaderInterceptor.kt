/*
 * OkHttp interceptor that rebuilds every request with a JSON content type, the session's device id
 * and a fixed build number. It adds a bearer token from the authenticated session when the token
 * is non-empty and the URL is not the login endpoint.
 */
package app.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import pl.velvenix.wfppit.session.AuthSession
import pl.velvenix.wfppit.session.AuthenticatedPrincipal

class AuthHeaderInterceptor(
    private val session: AuthSession
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        builder.header("Content-Type", "application/json")
        builder.header(
            "mobile-app-device-id",
            session.sessionId
        )
        builder.header("mobile-app-build-number", "924")

        // The cast throws if the session state holds a non-null value of another type; a null
        // state just leaves the token null.
        val authSessionState = session.sessionState.value as AuthenticatedPrincipal?
        val token = authSessionState?.accessToken

        // The login call itself is sent without a bearer token
        if (!request.url.toString().contains("api/v8/auth/login") && !token.isNullOrEmpty()) {
            builder.addHeader(
                "Authorization",
                "Bearer $token"
            )
        }

        val newRequest = builder.build()
        val response = chain.proceed(newRequest)

        return response
    }
}
