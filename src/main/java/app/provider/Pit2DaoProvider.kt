package app.provider

import servicemodules.ServiceModule
import pl.velvenix.database.PIT2Database
import pl.velvenix.wfppit.data.network.NetworkUtils

// T is the type of the value the caller's provider field holds: the generated Java component uses this class raw.
class Pit2DaoProvider<T>(
    val helper: ServiceModule,
    source: dagger.internal.Provider<*>,
    val kind: Int
) : dagger.internal.Factory<Any> {
    val source: javax.inject.Provider<*> = source

    override fun get(): Any {
        // Source must yield PIT2Database. Any kind other than 0 and 1, negative included, returns
        // userDao rather than failing.
        return when (kind) {
            0 -> (source.get() as PIT2Database).countryDao().also(NetworkUtils::track)
            1 -> (source.get() as PIT2Database).settingsDao().also(NetworkUtils::track)
            else -> (source.get() as PIT2Database).userDao().also(NetworkUtils::track)
        }
    }
}
