/*
 * Turns a single index into one data-layer object for dependency injection. get() switches on
 * index, casts module to the type expected for that index, casts the one value from provider to
 * the input that branch needs, and builds the result from it. Some branches wrap that input in a
 * repository or helper, several create a Retrofit service interface, one returns a key-generation
 * spec and one picks a sync coordinator by country. No result is stored in this class, so each
 * get() call runs its branch again, and a wrong module or provider type fails with a
 * ClassCastException only when that index is requested.
 */
package pl.velvenix.wfppit.data

import datamodules.DataModule as ActivityContextFactory
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import datamodules.StorageModule as l_2
import androidx.security.crypto.MasterKeys
import auth.AuthManager
import servicemodules.ServiceModule as ViewBindings
import extensions.getCountry
import dagger.internal.Factory
import androidx.work.WorkManager
import coremodules.CoreModule as LoggerFactory
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.data.db.dao.ItemDao
import pl.velvenix.wfppit.data.network.BeneficiaryApi
import pl.velvenix.wfppit.data.network.PaymentInstrumentApi as BoxApi
import pl.velvenix.wfppit.data.network.BoxPiApi
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.data.network.OfficeApi
import pl.velvenix.wfppit.data.network.PaymentInstrumentApi
import pl.velvenix.wfppit.data.network.DisbursementApi
import pl.velvenix.wfppit.data.network.PaymentInstrumentStatusApi
import pl.velvenix.wfppit.data.network.SessionInitialLetterHolder
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.main.synchronization.CountrySyncProcessors
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import pl.velvenix.wfppit.session.AuthSession
import pl.velvenix.wfppit.session.PersistentUserSession
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreenArgs
import javax.inject.Provider
import retrofit2.Retrofit
import repositorymodules.RepositoryModule as InternalUtils

/**
 * Creates one data-layer dependency, chosen by [index]. The module instance is only
 * checked to be of the expected type; the dependency itself comes from [provider].
 */
// T is the type of the value the caller's provider field holds: the generated Java component uses this class raw.
class DataProvider<T>(
    val module: Any,
    val provider: Provider<*>,
    val index: Int,
) : Factory<Any> {

    /**
     * Indexes 0 to 14 have their own branches; any other value, negative ones included, falls to
     * the else branch, so it must be wired with a module of type l_2 and a
     * ForDistributionBoxDetailsScreen provider.
     */
    override fun get(): Any =
            when (index) {
                0 -> {
                    module as ViewBindings
                    val boxPiApi = provider.get() as BoxPiApi
                    BoxPiRepository(boxPiApi)
                }
                1 -> {
                    module as ActivityContextFactory
                    val finalCheckDao = provider.get() as ItemDao
                    FinalCheckRepository(finalCheckDao)
                }
                2 -> {
                    module as l_2
                    val officeApi = provider.get() as OfficeApi
                    OfficesRepository(officeApi)
                }
                3 -> {
                    module as l_2
                    val retrofit = provider.get() as Retrofit
                    // Retrofit.create builds an implementation of the interface from its
                    // annotations; the instance goes through NetworkUtils.checkProvided and is
                    // then returned as the result, the same pattern as branches 4, 5, 7 and 8.
                    val api = retrofit.create(PaymentInstrumentStatusApi::class.java)
                    NetworkUtils.checkProvided(api)
                    api
                }
                4 -> {
                    module as InternalUtils
                    val retrofit = provider.get() as Retrofit
                    val api = retrofit.create(DisbursementApi::class.java)
                    NetworkUtils.checkProvided(api)
                    api
                }
                5 -> {
                    // Branches 5, 7 and 14 expect the module itself to be a NetworkUtils instance.
                    module as NetworkUtils
                    val retrofit = provider.get() as Retrofit
                    val api = retrofit.create(BeneficiaryApi::class.java)
                    NetworkUtils.checkProvided(api)
                    api
                }
                6 -> {
                    module as LoggerFactory
                    val userSessionReader = provider.get() as UserSessionReader
                    SessionInitialLetterHolder(userSessionReader)
                }
                7 -> {
                    module as NetworkUtils
                    val retrofit = provider.get() as Retrofit
                    val api = retrofit.create(OfficeApi::class.java)
                    NetworkUtils.checkProvided(api)
                    api
                }
                8 -> {
                    module as ActivityContextFactory
                    val retrofit = provider.get() as Retrofit
                    // BoxApi is an import alias of PaymentInstrumentApi, so this branch creates
                    // the PaymentInstrumentApi service.
                    val api = retrofit.create(BoxApi::class.java)
                    NetworkUtils.checkProvided(api)
                    api
                }
                9 -> {
                    module as l_2
                    val context = provider.get() as Context
                    // The branch yields only a KeyGenParameterSpec; no key is generated or stored
                    // here.
                    val spec: KeyGenParameterSpec
                    // StrongBox-backed master key where the device supports it, the default spec otherwise
                    if (context.packageManager.hasSystemFeature("android.hardware.strongbox_keystore")
                            && Build.VERSION.SDK_INT >= 28) {
                        // Both checks must pass: a device reporting the strongbox_keystore feature
                        // but running API 27 takes the else path, since setIsStrongBoxBacked
                        // exists only from API 28. The custom spec asks for a 256-bit key with GCM
                        // block mode and no padding under a fixed alias.
                        spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                                .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).setIsStrongBoxBacked(true).build()
                    } else {
                        spec = MasterKeys.AES256_GCM_SPEC
                    }
                    spec
                }
                10 -> {
                    module as InternalUtils
                    val context = provider.get() as Context
                    // WorkManager.getInstance returns the app-wide instance, so repeated get()
                    // calls for this index hand out the same WorkManager.
                    WorkManager.getInstance(context)
                }
                11 -> {
                    module as LoggerFactory
                    val appPreferences = provider.get() as SharedPreferences
                    LocaleHelper(appPreferences)
                }
                12 -> {
                    module as InternalUtils
                    val processors = provider.get() as CountrySyncProcessors
                    // The country comes from processors.sessionReader, and only the provider for
                    // that country is asked for an instance, so the other coordinators are not
                    // built by this call. For example a Chad session gets its coordinator from
                    // tdSyncAll, while any country without an arm here gets defaultSyncAll.
                    when (getCountry(processors.sessionReader)) {
                        Country.BURKINA_FASO -> processors.bfSyncAll.get() as SyncCoordinator
                        Country.CHAD -> processors.tdSyncAll.get() as SyncCoordinator
                        Country.CENTRAL_AFRICAN_REPUBLIC -> processors.cfSyncAll.get() as SyncCoordinator
                        Country.ETHIOPIA -> processors.etSyncAll.get() as SyncCoordinator
                        Country.MOZAMBIQUE -> processors.mzSyncAll.get() as SyncCoordinator
                        Country.NORTHWEST_SYRIA -> processors.nsSyncAll.get() as SyncCoordinator
                        Country.PALESTINE -> processors.psSyncAll.get() as SyncCoordinator
                        Country.SYRIA -> processors.sySyncAll.get() as SyncCoordinator
                        Country.ZIMBABWE -> processors.zwSyncAll.get() as SyncCoordinator
                        else -> processors.defaultSyncAll.get() as SyncCoordinator
                    }
                }
                13 -> {
                    module as ActivityContextFactory
                    val userSession = provider.get() as AuthSession
                    // A new AuthManager is built on every get() call, each wrapping whatever
                    // AuthSession the provider returns.
                    AuthManager(userSession)
                }
                14 -> {
                    module as NetworkUtils
                    // No new object is made here: the provider's value is returned as it is once
                    // the cast confirms it is a PersistentUserSession.
                    provider.get() as PersistentUserSession
                }
                else -> {
                    module as l_2
                    // requireArguments throws IllegalStateException when the fragment has no
                    // arguments bundle, so this branch only works for a screen opened with
                    // arguments.
                    val fragment = provider.get() as ForDistributionBoxDetailsScreen
                    // The screen's arguments, read from its bundle the way its navArgs are.
                    ForDistributionBoxDetailsScreenArgs.fromBundle(fragment.requireArguments())
                }
            }
}
