/*
 * Resolves one object per call, picked by the kind number fixed at construction. Every kind except
 * 8 casts the injected source to PITDatabase, takes one DAO, passes it through NetworkUtils.track
 * and returns it. Kind 8 treats the same source as SharedPreferences and builds a SupportFactory
 * from a stored passphrase. Each get() asks source again, so caching is left to the caller, and a
 * source of the wrong type for its kind fails the cast with ClassCastException.
 */
package app.provider

import android.content.SharedPreferences
import coremodules.CoreModule
import net.sqlcipher.database.SupportFactory
import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.data.network.NetworkUtils
import java.util.UUID

// T is the type of the value the caller's provider field holds: the generated Java component uses this class raw.
class DatabaseDaoProvider<T>(
    val helper: CoreModule,
    val source: javax.inject.Provider<*>,
    val kind: Int
) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> (source.get() as PITDatabase).beneficiaryDao().also(NetworkUtils::track)
            1 -> (source.get() as PITDatabase).cancelledDistributionDao().also(NetworkUtils::track)
            2 -> (source.get() as PITDatabase).disbursementDao().also(NetworkUtils::track)
            3 -> (source.get() as PITDatabase).householdDao().also(NetworkUtils::track)
            4 -> (source.get() as PITDatabase).verificationLookupDao().also(NetworkUtils::track)
            5 -> (source.get() as PITDatabase).distributionDao().also(NetworkUtils::track)
            6 -> (source.get() as PITDatabase).itemDao().also(NetworkUtils::track)
            7 -> (source.get() as PITDatabase).nestedPaymentInstrumentDao().also(NetworkUtils::track)
            8 -> {
                // Generates the database passphrase on first use and keeps it in the preferences
                val preferences = source.get() as SharedPreferences
                // The contains check leaves an existing key alone, so every later call reuses the
                // same passphrase instead of making a new random one.
                if (!preferences.contains("db_key")) {
                    val editor = preferences.edit()
                    // A random UUID string is always 36 characters long, so the passphrase has a
                    // fixed length.
                    editor.putString("db_key", UUID.randomUUID().toString())
                    editor.apply()
                    editor.apply()
                }
                // apply() updates the in-memory preferences at once, so the key written just above
                // can be read back here.
                val string = preferences.getString("db_key", null)
                // The key's UTF-8 bytes become the passphrase, with no hook, and false stops the
                // array from being cleared after use.
                SupportFactory(string?.toByteArray(Charsets.UTF_8), null, false)
            }
            9 -> (source.get() as PITDatabase).reportDao().also(NetworkUtils::track)
            10 -> (source.get() as PITDatabase).syncErrorLogDao().also(NetworkUtils::track)
            else -> (source.get() as PITDatabase).verificationResultDao().also(NetworkUtils::track)
        }
    }
}
