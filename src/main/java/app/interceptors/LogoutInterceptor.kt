package app.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.di.modules.http.LogoutHelper

class LogoutInterceptor(
    private val helper: LogoutHelper,
) : Interceptor {
    val log = LoggerFactory.getLogger(LogoutInterceptor::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request always goes out first. The 401 check runs only on the response that comes
        // back.
        val response = chain.proceed(request)

        val url = request.url.toString()
        // A 401 outside the auth endpoints means the session is no longer valid
        if (!(
                    url.contains("api/v8/auth/login") || url.contains(
                "api/v8/auth/token"
                    ) || url.contains("api/v7/auth/logout")
                    ) && response.code == 401
        ) {
            val action = LogoutHelper.Action.AUTH_ERROR
            // Logout is only signalled through the helper. The 401 response is still returned
            // to the caller unchanged.
            helper.logout(action)
            log.info("logged out")
        }

        return response
    }
}
