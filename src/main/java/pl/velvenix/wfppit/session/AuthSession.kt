/*
 * Adds a writable AppAuth state, setters for flow state and user, and session clearing to the
 * session reader.
 */
package pl.velvenix.wfppit.session

import net.openid.appauth.AuthState
import pl.velvenix.wfppit.domain.model.User

interface AuthSession : UserSessionReader {
    var authState: AuthState?

    fun setFlowState(flowState: AuthenticatedPrincipal?)

    fun setUser(user: User?)

    fun clearSession()
}
