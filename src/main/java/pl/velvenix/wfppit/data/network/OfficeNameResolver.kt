/*
 * Maps an office id to its name from the session, or to an empty string if no office matches.
 */
package pl.velvenix.wfppit.data.network

import pl.velvenix.wfppit.session.AuthSession

class OfficeNameResolver(val authSession: AuthSession) {
    fun getOfficeName(id: String): String = authSession.offices.find { it.id == id }?.name.orEmpty()
}
