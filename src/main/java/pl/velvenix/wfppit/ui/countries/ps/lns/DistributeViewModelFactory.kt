/*
 * Builds one of three kinds of distribution view model on demand, chosen by factoryType. Types 0
 * and 1 read all twelve dependencies in a fixed slot order, cast each one to its expected type and
 * pass them to PSLNSTeldaTixViewModel or UkraineDistributeViewModel. The second constructor always
 * sets type 2. Type 2 reads the current user's country through the first provider and resolves
 * only the matching country view model from the remaining ten. Nothing is cached between calls:
 * each get() asks the providers again, so lifetimes follow their bindings.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import dagger.internal.DoubleCheck
import dagger.internal.Factory
import app.injection.CountrySwitchMaps as DistributeViewModelModule
import app.enums.EnumLookup
import javax.inject.Provider
import app.session.PaymentSubTypeProvider
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionSource
import pl.velvenix.wfppit.domain.interactors.disbursement.StringTransformer
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.DisbursementDefaultAllowanceProvider
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PSDisbursementDistributeUseCase
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PSDisbursementEligibilityChecker
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetDistributedPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.SessionStore
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.UkraineDistributeViewModel
import pl.velvenix.wfppit.utils.Clock
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import usersession.currentUser

class DistributeViewModelFactory : Factory<Any> {
    // Selects what this factory builds: 0 the PS LNS flow view model, 1 the Ukraine one, 2 the country-specific one
    val factoryType: Int
    /**
     * The first constructor stores a provider here, which types 0 and 1 read as their twelfth
     * dependency. The second constructor stores the module instead, so only types 0 and 1 cast
     * this field to Provider.
     */
    val lastDependency: Any
    /**
     * These are positional slots whose meaning depends on factoryType. A provider placed in the
     * wrong slot fails with ClassCastException inside get(), not at construction, because every
     * slot is stored untyped.
     */
    val firstProvider: Provider<*>
    val secondProvider: Provider<*>
    val thirdProvider: Provider<*>
    val fourthProvider: Provider<*>
    val fifthProvider: Provider<*>
    val sixthProvider: Provider<*>
    val seventhProvider: Provider<*>
    val eighthProvider: Provider<*>
    val ninthProvider: Provider<*>
    val tenthProvider: Provider<*>
    val eleventhProvider: Provider<*>

    /**
     * The type 0 order is: transaction source, eligibility checker, site name, distribute use
     * case, daily counter, allowance, string transformer, clock, sound player, session reader,
     * configuration, with MeshProcessor last. Type 1 follows the UkraineDistributeViewModel
     * parameter order, with StringProvider last.
     */
    constructor(
        firstProvider: dagger.internal.Provider<*>,
        secondProvider: dagger.internal.Provider<*>,
        thirdProvider: dagger.internal.Provider<*>,
        fourthProvider: dagger.internal.Provider<*>,
        fifthProvider: dagger.internal.Provider<*>,
        sixthProvider: dagger.internal.Provider<*>,
        seventhProvider: dagger.internal.Provider<*>,
        eighthProvider: dagger.internal.Provider<*>,
        ninthProvider: dagger.internal.Provider<*>,
        tenthProvider: dagger.internal.Provider<*>,
        eleventhProvider: dagger.internal.Provider<*>,
        lastDependency: dagger.internal.Provider<*>,
        factoryType: Int
    ) {
        this.factoryType = factoryType
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        this.sixthProvider = sixthProvider
        this.seventhProvider = seventhProvider
        this.eighthProvider = eighthProvider
        this.ninthProvider = ninthProvider
        this.tenthProvider = tenthProvider
        this.eleventhProvider = eleventhProvider
        this.lastDependency = lastDependency
    }

    /**
     * Always produces a type 2 factory. firstProvider gives the UserSessionReader. secondProvider
     * through tenthProvider hold the Central African Republic, DR Congo, Lebanon, Niger, Nigeria,
     * Palestine, Sudan, Syria and Ukraine view models in that order, and eleventhProvider holds
     * the default one.
     */
    constructor(
        module: DistributeViewModelModule,
        firstProvider: dagger.internal.Provider<*>,
        secondProvider: dagger.internal.Provider<*>,
        thirdProvider: dagger.internal.Provider<*>,
        fourthProvider: dagger.internal.Provider<*>,
        fifthProvider: dagger.internal.Provider<*>,
        sixthProvider: dagger.internal.Provider<*>,
        seventhProvider: dagger.internal.Provider<*>,
        eighthProvider: dagger.internal.Provider<*>,
        ninthProvider: dagger.internal.Provider<*>,
        tenthProvider: dagger.internal.Provider<*>,
        eleventhProvider: dagger.internal.Provider<*>
    ) {
        this.factoryType = 2
        this.lastDependency = module
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        this.sixthProvider = sixthProvider
        this.seventhProvider = seventhProvider
        this.eighthProvider = eighthProvider
        this.ninthProvider = ninthProvider
        this.tenthProvider = tenthProvider
        this.eleventhProvider = eleventhProvider
    }

    /**
     * Builds its result on each call by reading providers in slot order. Any factoryType other
     * than 0 or 1, including one passed to the first constructor, takes the country branch.
     */
    override fun get(): Any {
        return when (factoryType) {
            0 -> {
                // All eleven slot providers and lastDependency are resolved eagerly here, in slot
                // order, before the constructor runs.
                val transactionSource = firstProvider.get() as DisbursementTransactionSource
                val eligibilityChecker = secondProvider.get() as PSDisbursementEligibilityChecker
                val siteNameUseCase = thirdProvider.get() as GetCurrentDistributionSiteNameUseCase
                val distributeUseCase = fourthProvider.get() as PSDisbursementDistributeUseCase
                val dailyCounter = fifthProvider.get() as SaveDeviceDailyCounter
                val allowanceProvider = sixthProvider.get() as DisbursementDefaultAllowanceProvider
                val stringTransformer = seventhProvider.get() as StringTransformer
                val clock = eighthProvider.get() as Clock
                val feedbackPlayer = ninthProvider.get() as FeedbackPlayer
                val sessionReader = tenthProvider.get() as UserSessionReader
                val configuration = eleventhProvider.get() as CountrySessionConfig
                // lastDependency is cast back to Provider here, which holds only when the first
                // constructor built the factory.
                val meshProcessor = (lastDependency as Provider<*>).get() as MeshProcessor
                // Named arguments decouple slot order from parameter order. For example, the
                // second slot feeds hasAlreadyDistributionsInThisCycle and the seventh feeds
                // generateDisbursementTransactionIDUseCase.
                PSLNSTeldaTixViewModel(
                    getDisbursementTransactionUseCase = transactionSource,
                    disbursementDistributeUseCase = distributeUseCase,
                    getCurrentDistributionSiteName = siteNameUseCase,
                    getDefaultBasketAllowancesUseCase = allowanceProvider,
                    addLocalDeviceDailyCounter = dailyCounter,
                    hasAlreadyDistributionsInThisCycle = eligibilityChecker,
                    generateDisbursementTransactionIDUseCase = stringTransformer,
                    dateTimeProvider = clock,
                    soundResources = feedbackPlayer,
                    sessionReader = sessionReader,
                    configuration = configuration,
                    meshProcessor = meshProcessor
                )
            }
            1 -> {
                // The type 1 slot order mirrors the argument order below one to one, so the sixth
                // slot must supply a UserSessionReader.
                val barcode = firstProvider.get() as GetForDistributionPIByBarcode
                val distribute = secondProvider.get() as Distribute
                val check = thirdProvider.get() as AddFinalCheck
                val beneficiaryRepositoryHolder = fourthProvider.get() as BeneficiaryRepositoryHolderC
                val searchFieldsState = fifthProvider.get() as SearchFieldsState
                val sessionStore = sixthProvider.get() as UserSessionReader
                val documentHelper = seventhProvider.get() as DocumentHelper
                val configuration = eighthProvider.get() as CountrySessionConfig
                val paymentSubTypeProvider = ninthProvider.get() as PaymentSubTypeProvider
                val distributedBarcode = tenthProvider.get() as GetDistributedPIByBarcode
                val feedbackPlayer = eleventhProvider.get() as FeedbackPlayer
                val stringProvider = (lastDependency as Provider<*>).get() as StringProvider
                // The arguments are positional, so reordering the slots and reordering the
                // constructor parameters must be done together.
                UkraineDistributeViewModel(
                    barcode, distribute, check, beneficiaryRepositoryHolder, searchFieldsState, sessionStore,
                    documentHelper, configuration, paymentSubTypeProvider, distributedBarcode, feedbackPlayer,
                    stringProvider
                )
            }
            else -> {
                // Only the session reader is resolved immediately, and it decides which lazy below
                // is used.
                val sessionReader: UserSessionReader = firstProvider.get() as UserSessionReader
                // DoubleCheck.lazy wraps each provider without calling it, so only the chosen
                // country's provider is invoked. The wrappers are rebuilt on each get(), so none
                // of them caches across calls.
                val centralAfricanRepublicDistributeViewModel = DoubleCheck.lazy(secondProvider)
                val democraticRepublicOfCongoDistributeViewModel = DoubleCheck.lazy(thirdProvider)
                val lebanonDistributeViewModel = DoubleCheck.lazy(fourthProvider)
                val nigerDistributeViewModel = DoubleCheck.lazy(fifthProvider)
                val nigeriaDistributeViewModel = DoubleCheck.lazy(sixthProvider)
                val palestineDistributeViewModel = DoubleCheck.lazy(seventhProvider)
                val sudanDistributeViewModel = DoubleCheck.lazy(eighthProvider)
                val syriaDistributeViewModel = DoubleCheck.lazy(ninthProvider)
                val ukraineDistributeViewModel = DoubleCheck.lazy(tenthProvider)
                val defaultDistributeViewModel = DoubleCheck.lazy(eleventhProvider)

                // A missing user, a missing countryCode, or a lookup that gives null or a country
                // without its own branch all fall through to the default provider. For example, a
                // NIGERIA result selects sixthProvider, while a null lookup result selects
                // eleventhProvider.
                when(sessionReader.currentUser()?.countryCode?.let{
                    EnumLookup.lookup(Country::class.java, it).getEnumOrNull()
                }){
                    // Each result is cast to BaseDistributeViewModel, so every country provider
                    // must yield a subclass of it.
                    Country.CENTRAL_AFRICAN_REPUBLIC -> centralAfricanRepublicDistributeViewModel.get() as BaseDistributeViewModel
                    Country.DEMOCRATIC_REPUBLIC_OF_CONGO -> democraticRepublicOfCongoDistributeViewModel.get() as BaseDistributeViewModel
                    Country.LEBANON -> lebanonDistributeViewModel.get() as BaseDistributeViewModel
                    Country.NIGER -> nigerDistributeViewModel.get() as BaseDistributeViewModel
                    Country.NIGERIA -> nigeriaDistributeViewModel.get() as BaseDistributeViewModel
                    Country.PALESTINE -> palestineDistributeViewModel.get() as BaseDistributeViewModel
                    Country.SUDAN -> sudanDistributeViewModel.get() as BaseDistributeViewModel
                    Country.SYRIA -> syriaDistributeViewModel.get() as BaseDistributeViewModel
                    Country.UKRAINE -> ukraineDistributeViewModel.get() as BaseDistributeViewModel
                    else -> defaultDistributeViewModel.get() as BaseDistributeViewModel
                }
            }
        }
    }
}
