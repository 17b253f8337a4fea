package pl.velvenix.wfppit.data

import android.content.Context
import android.content.SharedPreferences
import modules.ActivityContextFactory as TeldaTixModule
import okhttp3.OkHttpClient
import pl.velvenix.wfppit.data.db.dao.CancelledDistributionDao
import pl.velvenix.wfppit.data.db.dao.SyncErrorLogDao
import pl.velvenix.wfppit.data.network.ErrorReportApi
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.di.modules.http.HttpModule
import pl.velvenix.wfppit.session.AuthSession
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentLookup
import pl.velvenix.wfppit.utils.DatabaseHelper as DatabaseFiles
import pl.velvenix.wfppit.utils.StringProvider
import dagger.internal.Factory
import javax.inject.Provider
import coremodules.CoreModule as DatabaseModule
import repositorymodules.RepositoryModule

// Builds one of several dependencies, selected by kind.
// T is the type of the value the caller's provider field holds: the generated Java component uses this class raw.
class ServiceProvider<T>(
    val module: Any,
    first: Provider<*>,
    second: Provider<*>,
    val kind: Int,
) : Factory<Any?> {
    /**
     * Both providers are stored unresolved, so their dependencies are looked up inside get() on
     * every call rather than at construction.
     */
    val first: Provider<*> = first
    val second: Provider<*> = second

    /**
     * Kind picks what is built: 0 cancelled-distributions repository, 1 sync error log repository,
     * 2 database name, 3 Retrofit instance, any other value the document helper. Each cast
     * throws if the module or provider does not match the kind.
     */
    override fun get(): Any? {
        when (kind) {
            0 -> {
                val module = module as RepositoryModule
                val first: CancelledDistributionDao = first.get() as CancelledDistributionDao
                val second: UserSessionReader = second.get() as UserSessionReader

                val cancelledDistributionsRepository = CancelledDistributionsRepository(first, second)
                return cancelledDistributionsRepository
            }

            1 -> {
                val module = module as RepositoryModule
                val first: SyncErrorLogDao = first.get() as SyncErrorLogDao
                val second: ErrorReportApi = second.get() as ErrorReportApi

                val syncErrorLogsRepository = SyncErrorLogsRepository(first, second)
                return syncErrorLogsRepository
            }

            2 -> {
                val module = module as DatabaseModule

                val first: Context = first.get() as Context
                val preferences: SharedPreferences = second.get() as SharedPreferences

                // The rename runs only while no database named "pit-database" exists, so once the
                // fixed name is present later calls skip it.
                val databaseList = first.databaseList()

                val tempDbName: String = "pit-database"
                // Files stored under the name kept in the preferences are moved to the fixed database name.
                if (!databaseList.contains(tempDbName)) {
                    // The fallback name applies only if getString returns null. Example: a stored
                    // name "abc" renames abc_db, abc_db-shm and abc_db-wal to pit-database,
                    // pit-database-shm and pit-database-wal.
                    val oldDbName = preferences.getString(
                        "database_name_key",
                        ""
                    ) ?: "dummy"

                    // The main file and its -shm and -wal companions are renamed together so
                    // SQLite's shared-memory and write-ahead log files stay paired with their
                    // database.
                    DatabaseFiles.renameDatabase(first, oldDbName + "_db", tempDbName)
                    DatabaseFiles.renameDatabase(first, oldDbName + "_db-shm", "$tempDbName-shm")
                    DatabaseFiles.renameDatabase(first, oldDbName + "_db-wal", "$tempDbName-wal")
                }
                // The same fixed name is returned whether or not any file was renamed.
                return tempDbName
            }

            3 -> {
                val module = module as HttpModule

                val client: OkHttpClient = first.get() as OkHttpClient
                val session: AuthSession = second.get() as AuthSession

                return module.pit2ApiRetrofitClient(client, session)
            }

            else -> {
                val module = module as TeldaTixModule
                val stringProvider: StringProvider = first.get() as StringProvider
                val countrySessionConfig: CountrySessionConfig = second.get() as CountrySessionConfig

                val distributeViewModel = DocumentLookup(stringProvider, countrySessionConfig)
                return distributeViewModel
            }
        }
    }

}
