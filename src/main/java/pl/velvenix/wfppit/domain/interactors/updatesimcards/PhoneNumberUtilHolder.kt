/*
 * Fetches the shared libphonenumber PhoneNumberUtil instance once and exposes it as a property.
 */
package pl.velvenix.wfppit.domain.interactors.updatesimcards

import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberUtilHolder {
    val phoneNumberUtil: PhoneNumberUtil

    init {
        phoneNumberUtil = PhoneNumberUtil.getInstance()
    }
}
