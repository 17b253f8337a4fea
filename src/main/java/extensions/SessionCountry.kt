package extensions

import app.enums.EnumLookup
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.UserSessionReader

/**
 * The signed-in user's country, looked up by its code the way CountrySessionConfig does; null
 * without a user, without a code or for a code that no Country has.
 */
fun getCountry(sessionReader: UserSessionReader): Country? {
    val countryCode = (sessionReader.userLiveData.value as User?)?.countryCode ?: return null
    return EnumLookup.lookup(Country::class.java, countryCode).getEnumOrNull() as Country?
}
