/*
 * Builds the OkHttp client, adding the auth, logging and logout interceptors in that order;
 * application interceptors see each outgoing request in the order they were added.
 */
package pl.velvenix.wfppit.di.modules.http

import app.interceptors.AuthHeaderInterceptor
import app.interceptors.LogoutInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pl.velvenix.wfppit.session.AuthSession

object HttpModuleProvider {

    fun httpClient(
        userSessionReader: AuthSession,
        logoutHelper: LogoutHelper,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            // Auth
            .addInterceptor(AuthHeaderInterceptor(userSessionReader))
            .apply {
                val loggingInterceptor = HttpLoggingInterceptor().apply {
                    // BASIC logs only the request and response lines, so headers such as the auth
                    // token stay out of the log.
                    level = HttpLoggingInterceptor.Level.BASIC
                }
                addInterceptor(loggingInterceptor)
            }
            .addInterceptor(LogoutInterceptor(logoutHelper))
            // Timeouts
            .apply {
                // Connect timeout is left at OkHttp's default.
                readTimeout(5, TimeUnit.SECONDS)
                writeTimeout(5, TimeUnit.SECONDS)
            }
            .build()
    }

}
