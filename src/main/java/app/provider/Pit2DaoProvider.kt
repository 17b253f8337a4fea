package app.provider

import pit2module.Pit2DatabaseModule
import pl.velvenix.database.PIT2Database
import pl.velvenix.wfppit.data.network.NetworkUtils

class Pit2DaoProvider(
    val helper: Pit2DatabaseModule,
    source: q9.d_2,
    val kind: Int
) : q9.b_2 {
    val source: r9.a_2 = source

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
