/*
 * Drives the login screen's state, held in the base class's value and starting from a default
 * LoginActivityData. loginWithOAuth saves a fresh OpenID state for the server and publishes one
 * sign-in request through authRequestEvent. refreshState resets the logout and sync flags and
 * picks the session flow from permissions and account. It then stamps the session's start time and
 * marks the state logged in. Password login is handed to the Login interactor through loginUser.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import access.hasAccess
import auth.AuthManager
import android.net.Uri
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.AuthorizationService
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.network.SessionInitialLetterHolder
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.interactors.login.Login
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.SingleLiveEvent
import pl.velvenix.wfppit.session.AuthSession
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.utils.SyncHelper

class LoginViewModel(
    val userSession: AuthSession,
    val loginApiHelper: SessionInitialLetterHolder,
    val logoutHelper: LogoutHelper,
    val syncHelper: SyncHelper,
    val authManager: AuthManager,
    val authService: AuthorizationService,
    val login: Login
) :
        BaseViewModelData<LoginActivityData>(LoginActivityData()) {

    /**
     * A single-fire event, so an observer gets each sign-in request once rather than again on
     * re-subscribing.
     */
    val authRequestEvent = SingleLiveEvent<AuthorizationRequest>()
    val logger: Logger = LoggerFactory.getLogger(LoginViewModel::class.java)

    /**
     * Starts the OpenID sign-in: the request goes to the server's sign-in pages and comes back to
     * LoginActivity with an access token, which the token login then hands to the server.
     */
    fun loginWithOAuth() {
        // Without a custom URL the fixed service address is used, and both endpoints are built as
        // encoded paths under it.
        val server = Uri.parse(userSession.customUrl ?: "https://service.example/")
        val configuration = AuthorizationServiceConfiguration(
            server.buildUpon().appendEncodedPath("oauth/authorize").build(),
            server.buildUpon().appendEncodedPath("oauth/token").build()
        )
        // The state is saved before the request goes out, so it already holds this configuration
        // when the response returns.
        authManager.saveAuthState(AuthState(configuration))
        authRequestEvent.value = AuthorizationRequest.Builder(
            configuration, "pit-mobile", ResponseTypeValues.TOKEN, Uri.parse("pl.velvenix.wfppit.cbt:/oauth2redirect")
        ).build()
    }

    fun refreshState() {
        logoutHelper.logger.info("refreshed logged out state")
        logoutHelper.logoutAction.value = LogoutHelper.Action.NO_ACTION
        syncHelper.logger.info("refreshed sync state")
        syncHelper.syncStatus.value = SyncHelper.SyncStatus.INACTIVE
        val session = userSession
        val permissions = session.permissions
        // An account id that is empty or only whitespace counts as no account.
        val hasAccounts = !session.accountId.isBlank()
        // Both must hold: permissions with access but a blank account id still give NO_ACCESS.
        if (permissions.hasAccess() && hasAccounts) {
            loginApiHelper.session.flow = FlowType.NOT_SELECTED
        } else {
            loginApiHelper.session.flow = FlowType.NO_ACCESS
        }
        session.createdAt = DateTime()
        // The copy keeps the loading flag and every other field; only isLoggedIn becomes true.
        value = value.copy(isLoggedIn = true)
    }

    /** The login listener's name for performLogin: the same input check, error handling and refreshState. */
    suspend fun Login.loginUser(username: String?, password: String?) = performLogin(username, password)
}
