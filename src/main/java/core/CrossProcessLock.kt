/*
 * Holds two untyped slots, first and second, whose meaning depends on which constructor filled
 * them, and each method casts them back to the types it expects. The createLock path opens a lock
 * file in the app's files directory, takes an exclusive file lock that other processes also
 * respect, and returns an instance holding the channel and lock until unlock releases them. Other
 * constructors set up a stored-preference keyset reader, a name-to-handler registry with a
 * fallback handler, a counter-tagged state flow, or paired maps cleared together by
 * removeInstance. Because of the casts, a method called on an instance built by a non-matching
 * constructor fails with ClassCastException.
 */
package core

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.room.RoomDatabase
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.u_2
import com.google.android.gms.internal.measurement.v_2
import com.google.android.gms.internal.measurement.y_2
import com.google.android.gms.internal.measurement.zzbl
import java.io.CharConversionException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import o5.r6_2
import z4.p_2

/**
 * Log tag shared by the lock creation and release messages.
 */
private const val TAG = "CrossProcessLock"

/**
 * No slot has a fixed type: the constructor that ran decides what first and second hold, and every
 * method below assumes one particular layout.
 */
class CrossProcessLock : w5.c_2, y_2 {
    /**
     * Mutable and null by default, so the r6_2 constructor can leave it unset.
     */
    var first: Any? = null
    /**
     * Assigned exactly once by every constructor.
     */
    val second: Any?

    constructor(second: Any?, first: Any?) {
        this.second = second
        this.first = first
    }

    /**
     * The unused Int only separates this overload from the two-argument one; createLock passes the
     * channel as first and the lock as second, matching the casts in unlock.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(first: Any?, second: Any?, i: Int) {
        this.first = first
        this.second = second
    }

    constructor(second: r6_2) {
        this.second = second
    }

    /**
     * The Int.MIN_VALUE counter seeds the state, and because mapNotNull drops the initial null,
     * second emits only values passed to send.
     */
    constructor() {
        val state = MutableStateFlow(Pair<Int, Boolean?>(Int.MIN_VALUE, null))
        first = state
        second = state.mapNotNull { it.second }
    }

    constructor(database: RoomDatabase) {
        first = database
        // Identity-based set, so two distinct objects that are equal by equals are still stored as
        // separate entries.
        second = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    constructor(source: u.e_2?) {
        first = source
        // Copies source.a into a new HashSet so later changes to source.a do not show up here; a
        // null source yields an immutable empty set.
        second = if (source != null) HashSet(ArrayList(source.a)) else Collections.emptySet<Any?>()
    }

    constructor(context: Context, prefName: String) {
        second = prefName
        // prefName is the key that readKeyset looks up in this preferences file; mode 0 is private
        // to the app.
        first = context.applicationContext.getSharedPreferences("pl.velvenix.wfppit.cbt", 0)
    }

    constructor(source: p8.b_2) {
        // The map in second is synchronized so it can be used from several threads, while first
        // keeps the source.
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = source
    }

    constructor(kind: Int) {
        when (kind) {
            // first must be assigned before the register calls, since register casts first to a
            // map; for a name claimed by two handlers, the one registered later replaces the
            // earlier, and v_2(3) in second serves names that no handler claims.
            5 -> {
                first = HashMap<Any?, Any?>()
                second = v_2(3)
                register(t_2(0))
                register(t_2(1))
                register(v_2(0))
                register(v_2(1))
                register(v_2(2))
                register(t_2(2))
                register(t_2(3))
            }
            10 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
            else -> {
                // Insertion-ordered maps; removeInstance treats first as instance-to-host and
                // second as keyed by host.
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    companion object {
        // Returns null when the lock file cannot be opened or locked.
        fun createLock(context: Context): CrossProcessLock? {
            // Declared outside the try so the cleanup below can release whatever was opened before
            // a failure.
            var localChannel: FileChannel? = null
            var localLock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                localChannel = RandomAccessFile(file, "rw").channel
                // Blocks until no other process holds a lock on this file;
                // OverlappingFileLockException means this process already holds an overlapping
                // lock.
                localLock = localChannel.lock()
                // From here the caller owns the channel and lock and must call unlock to free
                // them.
                return CrossProcessLock(localChannel, localLock, 0)
            } catch (e: IOException) {
                Log.e(TAG, "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: Error) {
                Log.e(TAG, "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: OverlappingFileLockException) {
                Log.e(TAG, "encountered error while creating and acquiring the lock, ignoring", e)
            }
            // Reached only on failure, releasing the lock before closing its channel; cleanup
            // IOExceptions are swallowed so the method still returns null.
            if (localLock != null) {
                try {
                    localLock.release()
                } catch (ignored: IOException) {
                }
            }
            if (localChannel != null) {
                try {
                    localChannel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }
    }

    /**
     * Takes a scope from f() on the a4.g_2 in first, calls j on it with second as a String key and
     * value, and returns that same scope.
     */
    override fun a(value: n_2): a4.g_2 {
        val scope = (first as a4.g_2).f()
        scope.j(second as String?, value)
        return scope
    }

    /**
     * Removes the w5.h_2 in first from the b collection of the p_2 in second; task is not read.
     */
    override fun b(task: w5.g_2) {
        (second as p_2).b.remove(first as w5.h_2?)
    }

    /**
     * Reads the string stored under the key in second from the preferences in first. A missing
     * entry raises FileNotFoundException, which passes through the catches below untouched. A
     * stored value of another type (ClassCastException from getString) or an
     * IllegalArgumentException from a3.c_2.Z both become CharConversionException.
     */
    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeyset(): ByteArray {
        val prefName = second
        try {
            val string = (first as SharedPreferences).getString(prefName as String?, null)
                ?: throw FileNotFoundException(
                    String.format("can't read keyset; the pref value %s does not exist", prefName as String?)
                )
            return a3.c_2.Z(string)
        } catch (e: ClassCastException) {
            throw CharConversionException(
                String.format("can't read keyset; the pref value %s is not a valid hex string", prefName as String?)
            )
        } catch (e: IllegalArgumentException) {
            throw CharConversionException(
                String.format("can't read keyset; the pref value %s is not a valid hex string", prefName as String?)
            )
        }
    }

    /**
     * Valid only for instances from createLock. It releases the lock before closing the channel,
     * and an IOException is logged rather than thrown.
     */
    fun unlock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e(TAG, "encountered error while releasing, ignoring", e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeInstance(indicationInstance: androidx.compose.material.ripple.a_2) {
        val hostView = (first as MutableMap<Any?, Any?>)[indicationInstance] as androidx.compose.material.ripple.h_2?
        if (hostView != null) {
            (second as MutableMap<Any?, Any?>).remove(hostView)
        }
        (first as MutableMap<Any?, Any?>).remove(indicationInstance)
    }

    // Bumps the counter so that an equal value is still emitted again.
    @Suppress("UNCHECKED_CAST")
    fun send(data: Boolean) {
        val state = first as MutableStateFlow<Pair<Int, Boolean?>>
        // For example, state (5, true) followed by send(true) becomes (6, true), a Pair unequal to
        // the old one, so collectors see true again; the counter wraps from Int.MAX_VALUE to
        // Int.MIN_VALUE.
        state.value = Pair(state.value.first + 1, data)
    }

    /**
     * Calls q3_2.c on the scope first. For an o_2 value, it picks the handler registered under its
     * name s, or the fallback v_2 in second if none is registered, and passes it name, scope and
     * the arguments t. Any other value is returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun evaluate(scope: a4.g_2, value: n_2): n_2 {
        q3_2.c(scope)
        if (value is o_2) {
            val args = value.t
            val handlers = first as Map<Any?, Any?>
            val name = value.s
            return (if (handlers.containsKey(name)) (first as Map<Any?, Any?>)[name] as u_2 else second as v_2)
                .a(name, scope, args)
        }
        return value
    }

    @Suppress("UNCHECKED_CAST")
    fun register(handler: u_2) {
        // Every command the handler lists maps its name, taken from f().toString(), to this
        // handler.
        for (command in handler.a as ArrayList<zzbl>) {
            val name = command.f().toString()
            (first as MutableMap<Any?, Any?>)[name] = handler
        }
    }
}
