/*
 * Login routines for LoginViewModel. Each builds a Login.LoginAction, passes it to login, then
 * calls refreshState, and maps HTTP failures to labels on errorSink.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.LoginRequest
import pl.velvenix.wfppit.data.network.TokenRequest
import pl.velvenix.wfppit.domain.interactors.login.Login
import pl.velvenix.wfppit.mvvm.LabelSink
import retrofit2.HttpException

// Coroutine bodies launched by LoginViewModel.
suspend fun LoginViewModel.performLogin(username: String?, password: String?) {
    // Null and empty values are both rejected before any request is made, for example an empty
    // password field.
    if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
        errorSink.showLabel(LabelSink.ErrorMessage(R.string.email_and_password_required), isError = true)
        return
    }
    try {
        val data = Login.LoginAction.LoginWithCredentials(LoginRequest(username, password))
        login(data)
        // Reached only when login returns without throwing.
        refreshState()
    } catch (e: HttpException) {
        // A 404 from the credentials login is shown as a wrong login or password; other HTTP codes
        // go to showError. Exceptions that are not HttpException are not caught here.
        if (e.code() == 404) {
            errorSink.showLabel(LabelSink.ErrorMessage(R.string.login_or_password_is_incorrect), isError = true)
        } else {
            errorSink.showError(e, null)
        }
    }
}

suspend fun LoginViewModel.performActionWithTokens(accessToken: String?) {
    try {
        val data = Login.LoginAction.LoginWithToken(TokenRequest(accessToken ?: ""))
        login(data)
        refreshState()
    } catch (e: HttpException) {
        logger.error("performActionWithTokens error: {}", e)
        // A 401 is shown as having no access to this tool rather than being passed to showError.
        if (e.code() == 401) {
            errorSink.showLabel(LabelSink.ErrorMessage(R.string.you_do_not_have_access_to_this_tool), isError = true)
            return
        } else {
            errorSink.showError(e, null)
        }
    }
}
