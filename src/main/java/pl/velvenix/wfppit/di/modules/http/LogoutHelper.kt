package pl.velvenix.wfppit.di.modules.http

import androidx.lifecycle.MutableLiveData
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Carries the reason the session has to end (a 401 from the server, inactivity, a changed
 * configuration...) to the main screen, which observes logoutAction, logs out and shows why.
 */
class LogoutHelper {
    val logger: Logger = LoggerFactory.getLogger(LogoutHelper::class.java)

    val logoutAction = MutableLiveData(Action.NO_ACTION)

    /**
     * Posted, so it may be called from OkHttp and WorkManager threads.
     */
    fun logout(action: Action) {
        logoutAction.postValue(action)
    }

    enum class Action {
        NO_ACTION,
        USER_INITIATED,
        AUTH_ERROR,
        PERMISSIONS_CHANGED,
        AUTO_LOGOUT_INACTIVITY,
        CONFIG_CHANGED,
        LANGUAGE_CHANGED,
        UNSYNCHRONIZED_DATA_EXISTS,
        COUNTRY_NOT_SUPPORTED,
        FULL_SYNC_REQUIRED
    }
}
