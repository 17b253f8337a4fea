/*
 * Builds one dependency per get() call, with the integer id choosing which one. For most ids the
 * provider must hold a Retrofit, and the branch creates an API interface from it. Other ids pass
 * the provider's value to a constructor, and one id hands that value back unchanged. The id is
 * fixed at construction, so one instance always builds the same kind of object. Any id outside 0
 * to 15 falls to the SyncHelper branch rather than failing.
 */
package network

import android.app.Activity
import android.content.Context
import net.openid.appauth.AuthorizationService
import api.SendAndReceiveApi
import pl.velvenix.wfppit.data.NetworkDataSource
import pl.velvenix.wfppit.data.ReturnItemsRepository
import pl.velvenix.wfppit.data.db.dao.ReportDao
import pl.velvenix.wfppit.data.network.AuthApi
import pl.velvenix.wfppit.data.network.BoxPiApi
import pl.velvenix.wfppit.data.network.DistributionSiteApi
import pl.velvenix.wfppit.data.network.ErrorReportApi
import pl.velvenix.wfppit.data.network.NestedPaymentInstrumentApi
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.data.network.OfficeNameResolver
import pl.velvenix.wfppit.data.network.VerificationApi
import pl.velvenix.wfppit.session.AuthSession
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.AndroidStringProvider
import pl.velvenix.wfppit.utils.SyncHelper
import dagger.internal.Provider
import javax.inject.Provider as InstanceProvider
import api.BFApi as ReportApi
import retrofit2.Retrofit
import api.SendReceiveApi

/**
 * One class serves many bindings. id chooses what get() builds, and provider must yield the type
 * that branch casts to, or a ClassCastException is thrown.
 */
// T is the type of the value the caller's provider field holds: the generated Java component uses this class raw.
class ServiceFactory<T>(
  val module: Any,
  val provider: InstanceProvider<*>,
  val id: Int
) : Provider<Any> {
  /**
   * Every call runs its branch again and nothing is cached here, so each Retrofit branch calls
   * create anew on each get().
   */
  override fun `get`(): Any = when(id) {
    // Ids 0 to 3, 6 to 9, 11 and 12 share this shape: the provider must hold a Retrofit, and also
    // returns the created interface after passing it to NetworkUtils.checkNotNull.
    0 -> (provider.get() as Retrofit).create(AnalyticsApi::class.java).also { NetworkUtils.checkNotNull(it) }
    1 -> (provider.get() as Retrofit).create(SendAndReceiveApi::class.java).also { NetworkUtils.checkNotNull(it) }
    2 -> (provider.get() as Retrofit).create(ReportApi::class.java).also { NetworkUtils.checkNotNull(it) }
    3 -> (provider.get() as Retrofit).create(SendReceiveApi::class.java).also { NetworkUtils.checkNotNull(it) }
    // Ids 4, 5, 10, 13 and 14 wrap the provider's value in a constructor instead; id 4, for
    // example, needs an AuthApi, which id 8 creates from a Retrofit.
    4 -> NetworkDataSource(provider.get() as AuthApi)
    5 -> ReturnItemsRepository(provider.get() as ReportDao)
    6 -> (provider.get() as Retrofit).create(BoxPiApi::class.java).also { NetworkUtils.checkNotNull(it) }
    7 -> (provider.get() as Retrofit).create(DistributionSiteApi::class.java).also { NetworkUtils.checkNotNull(it) }
    8 -> (provider.get() as Retrofit).create(AuthApi::class.java).also { NetworkUtils.checkNotNull(it) }
    9 -> (provider.get() as Retrofit).create(NestedPaymentInstrumentApi::class.java).also { NetworkUtils.checkNotNull(it) }
    10 -> OfficeNameResolver(provider.get() as AuthSession)
    11 -> (provider.get() as Retrofit).create(ErrorReportApi::class.java).also { NetworkUtils.checkNotNull(it) }
    12 -> (provider.get() as Retrofit).create(VerificationApi::class.java).also { NetworkUtils.checkNotNull(it) }
    13 -> AndroidStringProvider(provider.get() as Activity)
    14 -> AuthorizationService(provider.get() as Context)
    // Id 15 returns the provider's own value after the cast and builds nothing new; any other id,
    // such as 16 or -1, reaches the else branch.
    15 -> provider.get() as AuthSession
    else -> SyncHelper(provider.get() as UserSessionReader)
  }
}
