package extensions

import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.session.UserSessionReader

/**
 * The logged-in user's country; read only while a user is in the session.
 */
fun currentCountry(sessionReader: UserSessionReader): Country = checkNotNull(getCountry(sessionReader))

/**
 * The logged-in user's country, or null while no user is loaded.
 */
fun UserSessionReader.getCountry(): Country? = getCountry(this)
