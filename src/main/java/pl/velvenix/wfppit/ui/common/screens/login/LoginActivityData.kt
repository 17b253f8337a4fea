/*
 * Holds the login screen's whole state as one immutable value, starting unset: not loading, not
 * logged in, no OpenID data or sites, flow NOT_SELECTED.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import app.payment.DistributionSite
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType

data class LoginActivityData(
    override val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val authRequest: AuthorizationRequest? = null,
    val authResponse: AuthorizationResponse? = null,
    val distributionSites: List<DistributionSite>? = null,
    val flowType: FlowType = FlowType.NOT_SELECTED
) : LoadingState<LoginActivityData> {
    /**
     * Only the loading flag changes; every other field is carried over by the copy.
     */
    override fun withLoading(loading: Boolean): LoginActivityData {
        return copy(isLoading = loading)
    }
}
