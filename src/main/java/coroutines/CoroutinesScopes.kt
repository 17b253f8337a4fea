package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App-lived coroutine scopes for work that outlives a screen, such as an upload launched after a
 * local save. A failing child does not cancel the others.
 */
class CoroutinesScopes {
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val ui: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getScope(): CoroutineScope = backgroundScope

    fun applicationScope(): CoroutineScope = backgroundScope
}
