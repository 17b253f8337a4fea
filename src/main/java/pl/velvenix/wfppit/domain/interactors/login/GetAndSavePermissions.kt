/*
 * Fetches the current user from the network and copies that user's permission list into the
 * session reader. A failed response leaves the stored permissions unchanged and only logs a
 * warning.
 */
package pl.velvenix.wfppit.domain.interactors.login

import org.slf4j.LoggerFactory
import org.slf4j.Logger
import pl.velvenix.wfppit.data.NetworkDataSource
import pl.velvenix.wfppit.session.UserSessionReader
import retrofit2.Response
import pl.velvenix.wfppit.data.network.LoginResponse

public class GetAndSavePermissions(
    private val loginRepository: NetworkDataSource,
    val sessionReader: UserSessionReader,
) {
    private val logger: Logger = LoggerFactory.getLogger(GetAndSavePermissions::class.java)
    public suspend operator fun invoke() {
        val response: Response<*> = loginRepository.api.getCurrentUser()
        if (response.isSuccessful) {
            // A successful response with no body or no user stores an empty list, which clears any
            // earlier permissions.
            val body = response.body() as LoginResponse?
            val permissions = body?.user?.permissions ?: emptyList()
            sessionReader.permissions = permissions
        } else {
            logger.warn("Permissions not set! AuthMe failed.")
        }
    }
}
