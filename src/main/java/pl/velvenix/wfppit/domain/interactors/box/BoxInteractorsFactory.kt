package pl.velvenix.wfppit.domain.interactors.box

import app.database.migrations.DatabaseMigrations
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.room.Room
import coroutines.CoroutinesScopes
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.sqlcipher.database.SupportFactory
import app.session.PaymentSubTypeProvider
import pl.velvenix.database.PIT2Database
import pl.velvenix.wfppit.data.BoxRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.PiDataSource
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource
import pl.velvenix.wfppit.data.DisbursementFinalCheckDataSource
import pl.velvenix.wfppit.domain.interactors.dailycounters.GetDailyCountersCount as GetDailyCountersCountUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementFinalCheckUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.disbursement.td.TDDisbursementDistributeUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.interactors.updatesimcards.GetBeneficiaryNameForCard
import pl.velvenix.wfppit.domain.interactors.updatesimcards.UpdateSimCards
import pl.velvenix.wfppit.domain.interactors.verification.SendVerificationResult
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataHolder
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataWrapper
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberSharedViewModel
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.ui.verificationflow.VerificationSharedViewModel
import pl.velvenix.domain.common.distribution.ItemsRepository

/**
 * Only holds the Hilt module below and has no members of its own.
 */
class BoxInteractorsFactory {

    /**
     * Installed in the singleton component, so these bindings are visible app-wide. Only the
     * database is scoped; every other provider builds a fresh instance for each injection.
     */
    @Module
    @InstallIn(SingletonComponent::class)
    object GlobalBoxInteractors {
        @Provides
        fun provideGetForDistributionBoxByNumber(
            boxRepository: BoxRepository,
            paymentInstrumentsRepository: PaymentInstrumentsRepository,
            itemsRepository: ItemsRepository,
            getSupportedSubTypes: PaymentSubTypeProvider,
            configuration: CountrySessionConfig
        ): GetForDistributionBoxByNumber = GetForDistributionBoxByNumber(
            boxRepository = boxRepository,
            paymentInstrumentsRepository = paymentInstrumentsRepository,
            itemsRepository = itemsRepository,
            getSupportedSubTypes = getSupportedSubTypes,
            configuration = configuration
        )

        @Provides
        fun provideGetDailyCountersCount(
            paymentInstrumentsRepository: PaymentInstrumentsRepository,
            itemsRepository: ItemsRepository,
            paymentSubTypeProvider: PaymentSubTypeProvider,
            userSessionReader: UserSessionReader,
            countrySessionConfig: CountrySessionConfig
        ): GetDailyCountersCountUseCaseImpl = GetDailyCountersCountUseCaseImpl(
            paymentInstrumentsRepository = paymentInstrumentsRepository,
            itemsRepository = itemsRepository,
            getSupportedSubTypes = paymentSubTypeProvider,
            sessionReader = userSessionReader,
            configuration = countrySessionConfig
        )

        @Provides
        fun provideDisbursementFinalCheckUseCase(
            disbursementFinalCheckDataSource: DisbursementFinalCheckDataSource,
            paymentInstrumentDataSource: PiDataSource,
            userSessionReader: UserSessionReader,
            scheduleSync: SetForceSyncWorker,
            coroutinesScopes: CoroutinesScopes
        ): DisbursementFinalCheckUseCaseImpl = DisbursementFinalCheckUseCaseImpl(
            disbursementFinalCheckRepository = disbursementFinalCheckDataSource,
            disbursementTransactionRepository = paymentInstrumentDataSource,
            sessionReader = userSessionReader,
            setForceSyncWorker = scheduleSync,
            coroutinesScopes = coroutinesScopes
        )

        @Provides
        fun provideDisbursementDistributeUseCase(
            disbursementDistributionDataSource: DisbursementDistributionDataSource,
            paymentInstrumentDataSource: PiDataSource,
            userSessionReader: UserSessionReader,
            scheduleSync: SetForceSyncWorker,
            coroutinesScopes: CoroutinesScopes
        ): TDDisbursementDistributeUseCaseImpl = TDDisbursementDistributeUseCaseImpl(
            disbursementDistributionRepository = disbursementDistributionDataSource,
            disbursementTransactionRepository = paymentInstrumentDataSource,
            sessionReader = userSessionReader,
            setForceSyncWorker = scheduleSync,
            coroutinesScopes = coroutinesScopes
        )

        /**
         * The view model is built with its constructor here, so each injection site gets its own
         * instance.
         */
        @Provides
        fun provideMZModifyPhoneNumberUseCase(
            paymentInstrumentFinder: PaymentInstrumentFinder,
            updateSimCards: UpdateSimCards,
            getBeneficiaryNameForCard: GetBeneficiaryNameForCard,
            feedbackPlayer: FeedbackPlayer,
            stringProvider: StringProvider,
        ): MZModifyPhoneNumberSharedViewModel =
            MZModifyPhoneNumberSharedViewModel(
                getPIByBarcode = paymentInstrumentFinder,
                updateSimCards = updateSimCards,
                getAssignedBeneficiaryNameForCard = getBeneficiaryNameForCard,
                soundResources = feedbackPlayer,
                stringResources = stringProvider
            )

        /**
         * Arguments are passed by position, so their order must match the constructor's parameter
         * order.
         */
        @Provides
        fun provideVerificationUseCase(
            verificationDataWrapper: VerificationDataWrapper,
            verificationDataHolder: VerificationDataHolder,
            sendVerificationResult: SendVerificationResult,
            stringProvider: StringProvider,
            feedbackPlayer: FeedbackPlayer,
        ): VerificationSharedViewModel =
            VerificationSharedViewModel(
                verificationDataWrapper,
                verificationDataHolder,
                sendVerificationResult,
                stringProvider,
                feedbackPlayer,
            )

        /**
         * One instance per process, because Room databases are costly to open and are meant to be
         * shared.
         */
        @Singleton
        @Provides
        fun providePIT2Database(
            @ApplicationContext context: Context,
            databaseFactory: SupportFactory,
            databaseName: String,
            pref: SharedPreferences
        ): PIT2Database {
            // The application context keeps the database from holding an Activity. The SQLCipher
            // factory encrypts the file. Every migration from version 1 must stay listed, because
            // Room throws when it cannot find a path from an older version.
            val db = Room.databaseBuilder(
                context.applicationContext,
                PIT2Database::class.java,
                databaseName,
            ).openHelperFactory(databaseFactory).addMigrations(
                DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3,
                DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5,
                DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9,
                DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11,
                DatabaseMigrations.MIGRATION_11_12
            ).build()
            // One-time re-encryption of the database with the stored key
            if (!pref.contains("pit-2-db-password_changed")) {
                // A failed rekey is only reported. The flag is still set below, so the attempt is
                // never retried.
                try {
                    val changePasswordQuery =
                        "PRAGMA rekey = '${pref.getString("db_key", null)}';"
                    // Reading writableDatabase opens the file with the current key, running any
                    // pending migrations before the rekey.
                    db.openHelper.writableDatabase.query(changePasswordQuery)
                } catch (e: Exception) {
                    CrashReporter.recordError(e)
                }
                // Marks the rekey as attempted, whatever its outcome.
                pref.edit {
                    putBoolean("pit-2-db-password_changed", true)
                    apply()
                }
            }
            return db
        }
    }
}
