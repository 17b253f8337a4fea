/*
 * Keeps one AuthState in memory in front of the copy stored in the session. getAuthState loads it
 * from the session on first use and publishes it through the atomic reference. saveAuthState
 * writes it to the session and then replaces the cached copy. The lock serializes session access,
 * and later reads skip the lock.
 */
package auth

import android.util.Log
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import net.openid.appauth.AuthState
import pl.velvenix.wfppit.session.AuthSession

class AuthManager(private val session: AuthSession) {
    companion object
    private val currentAuthState: AtomicReference<AuthState> = AtomicReference()
    private val lock = ReentrantLock()

    /**
     * Once a state is cached, it is returned every time. A blank state built after a failed load
     * also stays cached until saveAuthState replaces it.
     */
    fun getAuthState(): AuthState {
        if (currentAuthState.get() != null) {
            return currentAuthState.get()
        }
        lock?.lock()

        var next: AuthState = try {
            // On exception create a new AuthState
            session.authState ?: AuthState()
        } catch (e: Exception) {
            AuthState()
        } finally {
            lock?.unlock()
        }

        // Publish the loaded state unless another thread already did
        while (!currentAuthState.compareAndSet(null, next)) {
            // compareAndSet failed, so another thread has stored a state. Returning that state
            // means that racing callers all get the same object.
            if (currentAuthState.get() != null) {
                next = currentAuthState.get()
                break
            }
        }
        return next
    }

    fun saveAuthState(authState: AuthState) {
        lock.lock()
        try {
            session.authState = authState
        } catch (e: Exception) {
            Log.d("AuthManager", "Save auth state exception: ${e.message}")
        } finally {
            lock.unlock()
        }
        // This runs even if the session write threw, so the cache can then differ from what is
        // stored.
        currentAuthState.set(authState)
    }

}
