/*
 * Builds one of two dependencies on demand, chosen by kind: kind 0 gives a new
 * DistributionsRepository and any other kind gives the Room PITDatabase. Each get() call reads its
 * three providers, casts their values to what the chosen branch needs, and builds a new object;
 * nothing is cached here. The order of providers is fixed per kind, and a wrong module or provider
 * type makes a cast throw ClassCastException.
 */
package pl.velvenix.wfppit.data

import android.content.Context
import app.database.DatabaseMigrations
import net.sqlcipher.database.SupportFactory
import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.data.db.dao.DistributionDao
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao
import pl.velvenix.wfppit.session.UserSessionReader
import androidx.room.Room
import coremodules.CoreModule
import servicemodules.ServiceModule

// T is the type of the value the caller's provider field holds: the generated Java component uses this class raw.
class DatabaseProvider<T>(
    val module: Any,
    first: javax.inject.Provider<*>,
    second: javax.inject.Provider<*>,
    third: javax.inject.Provider<*>,
    val kind: Int,
) : dagger.internal.Factory<Any?> {
    /**
     * The providers are kept rather than their values, so each get() resolves them afresh; inside
     * get() the local vals of the same names shadow these fields.
     */
    val first: javax.inject.Provider<*> = first
    val second: javax.inject.Provider<*> = second
    val third: javax.inject.Provider<*> = third

    /**
     * Returns Any? so one class can serve both bindings; the caller's provider field narrows the
     * result to T.
     */
    override fun get(): Any? {
        when (kind) {
            0 -> {
                // The cast only checks that the module fits this binding; the module is not used
                // afterwards.
                val module = module as ServiceModule

                // Provider order matters: first must yield the PaymentInstrumentDao, second the
                // DistributionDao and third the UserSessionReader.
                val first: PaymentInstrumentDao = first.get() as PaymentInstrumentDao
                val second: DistributionDao = second.get() as DistributionDao
                val third: UserSessionReader = third.get() as UserSessionReader

                // A new repository is built on every call, so sharing one instance depends on how
                // this factory is wrapped.
                val distributionsRepository = DistributionsRepository(first, second, third)
                return distributionsRepository
            }

            else -> {
                // Every kind other than 0, for example 1 or -1, reaches this branch and builds the
                // database.
                val module = module as CoreModule

                val first: Context = first.get() as Context
                val second: SupportFactory = second.get() as SupportFactory
                val third: String = third.get() as String

                // The application context is passed to Room so the database does not keep an
                // activity context alive, even if the provider supplies one.
                val applicationContext: Context = first.applicationContext
                // The third provider's String is used as the database file name.
                val databaseBuilder =
                    Room.databaseBuilder(
                        applicationContext,
                        PITDatabase::class.java,
                        third
                    )
                // Room's builder returns itself, so the helper factory is set on the same builder;
                // SQLCipher's SupportFactory makes Room open the file through SQLCipher.
                databaseBuilder.openHelperFactory(second)

                // Migrations run in sequence from the stored version; a database at version 5 runs
                // 5→6 up to 59→60. With no destructive fallback set, Room throws when opening a
                // database whose version has no path to the current one.
                val migratedBuilder = databaseBuilder.addMigrations(
                    DatabaseMigrations.MIGRATION_1_2,
                    DatabaseMigrations.MIGRATION_2_3,
                    DatabaseMigrations.MIGRATION_3_4,
                    DatabaseMigrations.MIGRATION_4_5,
                    DatabaseMigrations.MIGRATION_5_6,
                    DatabaseMigrations.MIGRATION_6_7,
                    DatabaseMigrations.MIGRATION_7_8,
                    DatabaseMigrations.MIGRATION_8_9,
                    DatabaseMigrations.MIGRATION_9_10,
                    DatabaseMigrations.MIGRATION_10_11,
                    DatabaseMigrations.MIGRATION_11_12,
                    DatabaseMigrations.MIGRATION_12_13,
                    DatabaseMigrations.MIGRATION_13_14,
                    DatabaseMigrations.MIGRATION_14_15,
                    DatabaseMigrations.MIGRATION_15_16,
                    DatabaseMigrations.MIGRATION_16_17,
                    DatabaseMigrations.MIGRATION_17_18,
                    DatabaseMigrations.MIGRATION_18_19,
                    DatabaseMigrations.MIGRATION_19_20,
                    DatabaseMigrations.MIGRATION_20_21,
                    DatabaseMigrations.MIGRATION_21_22,
                    DatabaseMigrations.MIGRATION_22_23,
                    DatabaseMigrations.MIGRATION_23_24,
                    DatabaseMigrations.MIGRATION_24_25,
                    DatabaseMigrations.MIGRATION_25_26,
                    DatabaseMigrations.MIGRATION_26_27,
                    DatabaseMigrations.MIGRATION_27_28,
                    DatabaseMigrations.MIGRATION_28_29,
                    DatabaseMigrations.MIGRATION_29_30,
                    DatabaseMigrations.MIGRATION_30_31,
                    DatabaseMigrations.MIGRATION_31_32,
                    DatabaseMigrations.MIGRATION_32_33,
                    DatabaseMigrations.MIGRATION_33_34,
                    DatabaseMigrations.MIGRATION_34_35,
                    DatabaseMigrations.MIGRATION_35_36,
                    DatabaseMigrations.MIGRATION_36_37,
                    DatabaseMigrations.MIGRATION_37_38,
                    DatabaseMigrations.MIGRATION_38_39,
                    DatabaseMigrations.MIGRATION_39_40,
                    DatabaseMigrations.MIGRATION_40_41,
                    DatabaseMigrations.MIGRATION_41_42,
                    DatabaseMigrations.MIGRATION_42_43,
                    DatabaseMigrations.MIGRATION_43_44,
                    DatabaseMigrations.MIGRATION_44_45,
                    DatabaseMigrations.MIGRATION_45_46,
                    DatabaseMigrations.MIGRATION_46_47,
                    DatabaseMigrations.MIGRATION_47_48,
                    DatabaseMigrations.MIGRATION_48_49,
                    DatabaseMigrations.MIGRATION_49_50,
                    DatabaseMigrations.MIGRATION_50_51,
                    DatabaseMigrations.MIGRATION_51_52,
                    DatabaseMigrations.MIGRATION_52_53,
                    DatabaseMigrations.MIGRATION_53_54,
                    DatabaseMigrations.MIGRATION_54_55,
                    DatabaseMigrations.MIGRATION_55_56,
                    DatabaseMigrations.MIGRATION_56_57,
                    DatabaseMigrations.MIGRATION_57_58,
                    DatabaseMigrations.MIGRATION_58_59,
                    DatabaseMigrations.MIGRATION_59_60
                )
                // Building does not open the file; Room opens it and runs the migrations on first
                // access.
                val build = migratedBuilder.build()
                return build
            }
        }
    }
}
