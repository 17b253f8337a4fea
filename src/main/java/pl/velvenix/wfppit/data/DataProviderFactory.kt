package pl.velvenix.wfppit.data

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.util.UUID
import net.sqlcipher.database.SupportFactory
import pl.velvenix.wfppit.data.db.dao.BeneficiaryDao
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao
import pl.velvenix.wfppit.data.network.BeneficiaryApi
import pl.velvenix.wfppit.data.network.PaymentInstrumentApi

/** File of the encrypted preferences; the code names none, so this one is the app's own. */
private const val PREFERENCES_FILE_NAME = "pit_encrypted_preferences"

/**
 * providerId chooses what get() builds. The two providers are cast to the types that branch
 * expects, so a mismatch throws ClassCastException.
 */
// T is the type of the value the caller's provider field holds: the generated Java component uses this class raw.
class DataProviderFactory<T>(
    private val module: Any,
    firstProvider: javax.inject.Provider<*>,
    secondProvider: javax.inject.Provider<*>,
    private val providerId: Int
) : dagger.internal.Factory<Any> {

    private val firstProvider: javax.inject.Provider<*> = firstProvider
    private val secondProvider: javax.inject.Provider<*> = secondProvider

    /**
     * Builds the dependency selected by [providerId].
     */
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                val beneficiaryDao = firstProvider.get() as BeneficiaryDao
                val beneficiaryApi = secondProvider.get() as BeneficiaryApi
                BeneficiariesRepository(beneficiaryDao, beneficiaryApi)
            }
            1 -> {
                val paymentInstrumentDao = firstProvider.get() as PaymentInstrumentDao
                val paymentInstrumentApi = secondProvider.get() as PaymentInstrumentApi
                PaymentInstrumentsRepository(paymentInstrumentDao, paymentInstrumentApi)
            }
            2 -> {
                val context = firstProvider.get() as Context
                val keyGenParameterSpec = secondProvider.get() as KeyGenParameterSpec
                // Locking on module keeps concurrent calls from racing to create the same master
                // key.
                synchronized(module) {
                    val masterKeyAlias = MasterKeys.getOrCreate(keyGenParameterSpec)
                    EncryptedSharedPreferences.create(
                        PREFERENCES_FILE_NAME,
                        masterKeyAlias,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                }
            }
            else -> {
                val context = firstProvider.get() as Context
                val sharedPreferences = secondProvider.get() as SharedPreferences
                // The key is generated only when absent, so every later call reuses the same one.
                if (!sharedPreferences.contains("db_key")) {
                    sharedPreferences.edit {
                        putString("db_key", UUID.randomUUID().toString())
                        apply()
                    }
                }
                // Once this flag exists, the generated key is always used to open the database.
                if (sharedPreferences.contains("pit-2-db-password_changed")) {
                    // apply() updates the in-memory preferences at once, so a key written just
                    // above can already be read here.
                    SupportFactory(sharedPreferences.getString("db_key", null)?.toByteArray(Charsets.UTF_8), null, false)
                } else if (!context.databaseList().contains("pit-2-database")) {
                    // No database yet, so it can be created with the generated key right away
                    sharedPreferences.edit {
                        // The flag is written before the database is first opened, so the new
                        // database is created with the generated key.
                        putBoolean("pit-2-db-password_changed", true)
                        apply()
                    }
                    SupportFactory(sharedPreferences.getString("db_key", null)?.toByteArray(Charsets.UTF_8), null, false)
                } else {
                    // An existing database without the password change keeps the old one-byte key
                    SupportFactory(byteArrayOf(0), null, false)
                }
            }
        }
    }
}
