package daos

import pl.velvenix.wfppit.di.modules.http.LogoutHelper

/**
 * The two plain values AppComponent takes from a module: kind 0 the PIT2 database's file name (the
 * name the PIT2 key set-up looks for), any other kind a new LogoutHelper.
 */
// T is the type of the value the caller's provider field holds: the generated Java component uses this class raw.
class ModuleInstanceFactory<T>(
    val kind: Int,
    val module: Any
) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> "pit-2-database"
            else -> LogoutHelper()
        }
    }
}
