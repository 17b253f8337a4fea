package extensions

import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.session.UserSessionReader

/**
 * The logged-in user's country under the name the CG sync reads it by; null while no user is
 * loaded.
 */
val UserSessionReader.countryCode: Country? get() = getCountry(this)
