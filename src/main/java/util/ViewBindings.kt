package util

import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.UserSessionReader

/** The session's logged-in user, as the distribute screens read it. */
object ViewBindings {
    fun currentUser(sessionReader: UserSessionReader): User? = sessionReader.userLiveData.value as User?
}
