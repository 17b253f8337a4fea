/*
 * Signs a user in with either credentials or a token. It then stores the returned token, profile
 * and initial letter in the session and refreshes permissions with a second call. The network call
 * runs first, so a login call that throws stops before the session changes.
 */
package pl.velvenix.wfppit.domain.interactors.login

import pl.velvenix.wfppit.data.NetworkDataSource
import pl.velvenix.wfppit.data.network.ApiRequest
import pl.velvenix.wfppit.data.network.LoginRequest
import pl.velvenix.wfppit.data.network.LoginResponse
import pl.velvenix.wfppit.data.network.SessionInitialLetterHolder
import pl.velvenix.wfppit.data.network.TokenRequest
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.AuthSession
import pl.velvenix.wfppit.session.AuthenticatedPrincipal

public class Login(
    private val loginRepository: NetworkDataSource,
    private val getAndSavePermissions: GetAndSavePermissions,
    private val loginApiHelper: SessionInitialLetterHolder,
    private val userSession: AuthSession
) {

    public suspend operator fun invoke(action: LoginAction) {
        val response: LoginResponse = when (action) {
            is LoginAction.LoginWithCredentials -> {
                // The request must be a LoginRequest, so a null or other request type makes the
                // cast throw before any network call.
                val request = action.request as LoginRequest
                loginRepository.api.login(LoginRequest(request.email, request.password))
            }
            is LoginAction.LoginWithToken -> {
                val request = action.request as TokenRequest
                loginRepository.api.requestToken(TokenRequest(request.accessToken))
            }
        }
        val authToken = response.token

        val responseUser = response.user
        // A missing email becomes an empty username.
        val saveAuthenticatedUser = AuthenticatedPrincipal(
            accessToken = authToken,
            username = responseUser.email ?: ""
        )
        // Takes the first character of the first name, falling back to 'Z' when the name is null
        // or empty; for example, "Anna" gives 'A'.
        loginApiHelper.initialLetter.value = responseUser.firstName?.firstOrNull() ?: 'Z'
        userSession.setFlowState(saveAuthenticatedUser)
        userSession.setUser(
            User(
                id = responseUser.id,
                firstName = responseUser.firstName,
                lastName = responseUser.lastName,
                email = responseUser.email,
                countryCode = responseUser.countryCode,
                officeId = responseUser.officeId,
                permissions = responseUser.permissions
            )
        )
        // isLoggedIn is the screen-lock flag (LockedScreen sets it): a new login starts unlocked.
        userSession.isLoggedIn = false
        // Makes a second request for the current user; if it fails, login still completes and only
        // a warning is logged.
        getAndSavePermissions()
    }

    public sealed class LoginAction(val request: ApiRequest?) {
        public class LoginWithCredentials(request: ApiRequest?): LoginAction(request)
        public class LoginWithToken(request: ApiRequest?): LoginAction(request)
    }
}
