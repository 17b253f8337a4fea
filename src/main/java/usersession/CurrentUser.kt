package usersession

import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.UserSessionReader

/** The signed-in user the session holds, or null before one is fetched. */
fun UserSessionReader.currentUser(): User? = userLiveData.value as User?
