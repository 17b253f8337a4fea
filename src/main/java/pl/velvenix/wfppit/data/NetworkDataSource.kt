/*
 * Wraps an AuthApi, exposed as api, adding no behaviour.
 */
package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.data.network.AuthApi

class NetworkDataSource(val api: AuthApi)
