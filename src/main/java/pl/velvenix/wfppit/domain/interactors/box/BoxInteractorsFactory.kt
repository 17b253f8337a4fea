/*
 * Builds the box, disbursement, verification and database objects in two ways. One is a Hilt
 * module whose @Provides methods call constructors with named arguments. The other is a
 * hand-written Factory that pulls each argument from a list of javax.inject providers, casts it,
 * and hands it either to those same module methods or to a sync use-case constructor. The
 * constructor used fixes both the provider list and the moduleBinding flag; get() routes on that
 * flag and then on caseIndex. So index 3 means a cancelled-distributions sync in one mode and the
 * TD distribute use case in the other. Dependencies are fetched on every get(), and this class
 * caches nothing it builds.
 */
package pl.velvenix.wfppit.domain.interactors.box

import app.database.migrations.DatabaseMigrations
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.room.Room
import coroutines.CoroutinesScopes
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton
import net.sqlcipher.database.SupportFactory
import app.session.PaymentSubTypeProvider
import pl.velvenix.database.PIT2Database
import pl.velvenix.wfppit.data.BoxRepository
import pl.velvenix.wfppit.data.CancelledDistributionsRepository
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.data.VerificationResultsRepository
import pl.velvenix.wfppit.data.PiDataSource
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource
import pl.velvenix.wfppit.data.DisbursementFinalCheckDataSource
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.interactors.dailycounters.CancelLocalDeviceDailyCounter
import pl.velvenix.wfppit.domain.interactors.dailycounters.GetDailyCountersCount as GetDailyCountersCountUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementFinalCheckUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.disbursement.td.TDDisbursementDistributeUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSiteIDsOfCurrentGovernorate
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncLocalDeviceDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncPIs
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFCanceledDistributedCardsUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.updatesimcards.GetBeneficiaryNameForCard
import pl.velvenix.wfppit.domain.interactors.updatesimcards.UpdateSimCards
import pl.velvenix.wfppit.domain.interactors.verification.SendVerificationResult
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataHolder
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataWrapper
import pl.velvenix.wfppit.domain.interactors.verification.jo.SendJOVerificationResultUseCaseImpl
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberSharedViewModel
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.ui.verificationflow.VerificationSharedViewModel
import pl.velvenix.domain.common.distribution.ItemsRepository

/**
 * Holds the Hilt module below, and is the switching provider of the hand-written object graph:
 * caseIndex picks what get() builds. Made with four providers it builds a sync use case (8: the JO
 * verification result sender); made with five it builds the module binding of that index, in the
 * module's order (0 box by number, 1 daily counters count, 2 final check, 3 TD distribute, 4 MZ
 * phone number, 5 verification); made with the module instance and four providers it builds the
 * PIT2 database (6).
 */
class BoxInteractorsFactory<T> : Factory<T> {
    /**
     * Kept in constructor-argument order; arg(n) reads position n, so this order must match the
     * casts in the two when blocks.
     */
    private val providers: List<Provider<*>>
    /**
     * The meaning depends on moduleBinding: the same number selects different objects in the sync
     * table and in the module table.
     */
    private val caseIndex: Int
    /** Set by the constructor: a module binding (five providers, or the database's) or a sync use case (four). */
    private val moduleBinding: Boolean

    /**
     * Sync use-case mode: these four providers feed index 3, 4, 5, 6 or 8 of getSyncUseCase.
     */
    constructor(firstProvider: Provider<*>, secondProvider: Provider<*>, thirdProvider: Provider<*>, fourthProvider: Provider<*>, caseIndex: Int) {
        providers = listOf(firstProvider, secondProvider, thirdProvider, fourthProvider)
        this.caseIndex = caseIndex
        moduleBinding = false
    }

    /**
     * Module mode for the five-argument bindings, indices 0 to 5; the database binding is made
     * through the constructor below.
     */
    constructor(firstProvider: Provider<*>, secondProvider: Provider<*>, thirdProvider: Provider<*>, fourthProvider: Provider<*>, fifthProvider: Provider<*>, caseIndex: Int) {
        providers = listOf(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider)
        this.caseIndex = caseIndex
        moduleBinding = true
    }

    /** The PIT2 database binding (index 6): the module instance, then its four providers. */
    constructor(module: Any, contextProvider: Provider<*>, databaseFactoryProvider: Provider<*>, databaseNameProvider: Provider<*>, preferencesProvider: Provider<*>) {
        // The module instance is not stored, because the provider methods belong to an object and
        // are called on it directly; only the four providers are kept.
        providers = listOf(contextProvider, databaseFactoryProvider, databaseNameProvider, preferencesProvider)
        // Hardwired, so a caller of this constructor cannot choose another case.
        this.caseIndex = 6
        moduleBinding = true
    }

    /**
     * Calls the provider at each use, so a dependency is resolved only when get() builds its
     * object; a position past the list size throws IndexOutOfBoundsException.
     */
    private fun arg(position: Int): Any? = providers[position].get()

    /**
     * The cast to T is unchecked and erased, so a factory declared with the wrong T fails only
     * where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = (if (moduleBinding) getModuleBinding() else getSyncUseCase()) as T

    /**
     * Each branch casts its four arguments in the constructor's parameter order; a provider of the
     * wrong type throws ClassCastException here rather than at construction.
     */
    private fun getSyncUseCase(): Any = when (caseIndex) {
        3 -> SyncCancelledDistributions(arg(0) as CancelledDistributionsRepository, arg(1) as PaymentInstrumentsRepository, arg(2) as SyncErrorLogsRepository, arg(3) as DeviceDailyCountersRepository)
        4 -> SyncLocalDeviceDistributions(arg(0) as DeviceDailyCountersRepository, arg(1) as PaymentInstrumentsRepository, arg(2) as CancelLocalDeviceDailyCounter, arg(3) as UserSessionReader)
        5 -> SyncPIs(arg(0) as UserSessionReader, arg(1) as BoxRepository, arg(2) as PaymentInstrumentsRepository, arg(3) as GetDistributionSiteIDsOfCurrentGovernorate)
        // Takes the same four repository types in the same order as case 3 but builds a different
        // class, so swapping the index changes the sync silently.
        6 -> SyncCFCanceledDistributedCardsUseCaseImpl(arg(0) as CancelledDistributionsRepository, arg(1) as PaymentInstrumentsRepository, arg(2) as SyncErrorLogsRepository, arg(3) as DeviceDailyCountersRepository)
        // Index 7 has no branch and, like any other unlisted value, ends in the AssertionError
        // below.
        8 -> SendJOVerificationResultUseCaseImpl(arg(0) as UserSessionReader, arg(1) as VerificationResultsRepository, arg(2) as VerificationDataRepository, arg(3) as SetForceSyncWorker)
        else -> throw AssertionError(caseIndex)
    }

    /**
     * Delegates to the module methods instead of calling constructors, so any change to a provider
     * method applies to this path as well.
     */
    private fun getModuleBinding(): Any = when (caseIndex) {
        0 -> GlobalBoxInteractors.provideGetForDistributionBoxByNumber(arg(0) as BoxRepository, arg(1) as PaymentInstrumentsRepository, arg(2) as ItemsRepository, arg(3) as PaymentSubTypeProvider, arg(4) as CountrySessionConfig)
        // For example, newInstance(...) creates module mode with caseIndex 1, so get() lands here
        // and returns the daily counters use case.
        1 -> GlobalBoxInteractors.provideGetDailyCountersCount(arg(0) as PaymentInstrumentsRepository, arg(1) as ItemsRepository, arg(2) as PaymentSubTypeProvider, arg(3) as UserSessionReader, arg(4) as CountrySessionConfig)
        2 -> GlobalBoxInteractors.provideDisbursementFinalCheckUseCase(arg(0) as DisbursementFinalCheckDataSource, arg(1) as PiDataSource, arg(2) as UserSessionReader, arg(3) as SetForceSyncWorker, arg(4) as CoroutinesScopes)
        3 -> GlobalBoxInteractors.provideDisbursementDistributeUseCase(arg(0) as DisbursementDistributionDataSource, arg(1) as PiDataSource, arg(2) as UserSessionReader, arg(3) as SetForceSyncWorker, arg(4) as CoroutinesScopes)
        4 -> GlobalBoxInteractors.provideMZModifyPhoneNumberUseCase(arg(0) as PaymentInstrumentFinder, arg(1) as UpdateSimCards, arg(2) as GetBeneficiaryNameForCard, arg(3) as FeedbackPlayer, arg(4) as StringProvider)
        5 -> GlobalBoxInteractors.provideVerificationUseCase(arg(0) as VerificationDataWrapper, arg(1) as VerificationDataHolder, arg(2) as SendVerificationResult, arg(3) as StringProvider, arg(4) as FeedbackPlayer)
        // Builds a new database object on each get(), because @Singleton caching applies only when
        // Hilt itself calls the method.
        6 -> GlobalBoxInteractors.providePIT2Database(arg(0) as Context, arg(1) as SupportFactory, arg(2) as String, arg(3) as SharedPreferences)
        else -> throw AssertionError(caseIndex)
    }

    /**
     * The type parameter is fixed to the daily counters use case, matching what case 1 of
     * getModuleBinding returns.
     */
    companion object {
        /** The provider of the module's daily counters count binding (index 1). */
        @JvmStatic
        fun newInstance(paymentInstrumentsRepository: Provider<*>, itemsRepository: Provider<*>, paymentSubTypeProvider: Provider<*>, userSessionReader: Provider<*>, countrySessionConfig: Provider<*>): BoxInteractorsFactory<GetDailyCountersCountUseCaseImpl> =
            BoxInteractorsFactory(paymentInstrumentsRepository, itemsRepository, paymentSubTypeProvider, userSessionReader, countrySessionConfig, 1)
    }

    /**
     * Installed in the singleton component, so its bindings are visible app-wide; only
     * providePIT2Database is scoped, and the others give a fresh object per injection.
     */
    @Module
    @InstallIn(SingletonComponent::class)
    object GlobalBoxInteractors {
        /**
         * Forwards all five dependencies by name; the subtype provider goes in as
         * getSupportedSubTypes.
         */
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

        /**
         * paymentSubTypeProvider is passed as getSupportedSubTypes and the reader as
         * sessionReader; the return type is the imported alias of GetDailyCountersCount.
         */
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

        /**
         * The PiDataSource is passed as the transaction repository and the SetForceSyncWorker as
         * setForceSyncWorker.
         */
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

        /**
         * Same wiring as the final check provider, with the distribution data source in place of
         * the final-check one.
         */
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
         * Constructs the shared view model directly, so each injection gets a new instance; the
         * finder is passed as getPIByBarcode and the feedback player as soundResources.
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
         * The arguments are positional, so their order must match the VerificationSharedViewModel
         * constructor.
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
         * When Hilt injects it there is one database per singleton component, so through Hilt the
         * key-change block below runs at most once per process.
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
            // SupportFactory opens the file with the key it carries. The migrations cover each
            // single step from version 1 to 12.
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
                // A failure is only reported, never rethrown, so a database that could not be
                // rekeyed is still returned.
                try {
                    val changePasswordQuery =
                        "PRAGMA rekey = '${pref.getString("db_key", null)}';"
                    db.openHelper.writableDatabase.query(changePasswordQuery).close()
                } catch (e: Exception) {
                    CrashReporter.recordError(e)
                }
                // The marker is written after the try whether the rekey succeeded or threw, so the
                // rekey is attempted once per preference store.
                pref.edit {
                    putBoolean("pit-2-db-password_changed", true)
                    apply()
                }
            }
            // The instance built above is returned whatever happened to the rekey.
            return db
        }
    }
}
