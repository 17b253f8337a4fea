/*
 * Pairs an access token with the username it belongs to.
 */
package pl.velvenix.wfppit.session

data class AuthenticatedPrincipal(
    val accessToken: String,
    val username: String,
)
