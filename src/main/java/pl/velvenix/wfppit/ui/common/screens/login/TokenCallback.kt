/*
 * Handles the outcome of an OpenID token action: an error is logged and shown and stops there;
 * otherwise the access token goes to performActionWithTokens as a single loading job.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import net.openid.appauth.AuthorizationException
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

class TokenCallback constructor(
        val viewModel: LoginViewModel
) : net.openid.appauth.AuthState.AuthStateAction {
    override fun execute(tokenResponse: String?, idToken: String?, ex: AuthorizationException?) {
        if (ex != null) {
            viewModel.logger.error("performActionWithTokens error: {}", ex)
            viewModel.errorSink.showError(ex, null)
            return
        }
        viewModel.launchLoadingSingular {
            viewModel.performActionWithTokens(tokenResponse)
        }
    }
}
