package usersession

import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.session.UserSessionReader

/** The country of the signed-in user, found by its code; null with no user or an unknown code. */
fun UserSessionReader.currentCountry(): Country? =
    currentUser()?.countryCode?.let { code -> Country.values().firstOrNull { it.code == code } }
