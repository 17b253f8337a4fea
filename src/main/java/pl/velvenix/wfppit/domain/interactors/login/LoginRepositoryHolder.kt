/*
 * Holds a network data source in one public read-only property.
 */
package pl.velvenix.wfppit.domain.interactors.login

import pl.velvenix.wfppit.data.NetworkDataSource

public class LoginRepositoryHolder(public val loginRepository: NetworkDataSource)
