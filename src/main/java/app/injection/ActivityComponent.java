package app.injection;

import app.provider.ActivityContextProvider;
import activityproviders.ContextProvider;
import bfmapping.BfDefaultMapping;
import bfmapping.BfMapping;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import mapping.FlowDefaultMapping;
import mapping.FlowMapping;
import modules.ActivityContextFactory;
import app.flow.nav.CountryNavGraphProvider;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionProviderFactory;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2;
import pl.velvenix.wfppit.main.MainActivity;
import pl.velvenix.wfppit.main.MainActivityViewModel;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsScreen;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreen;
import pl.velvenix.wfppit.ui.common.screens.home.HomeScreen;
import pl.velvenix.wfppit.ui.common.screens.lockscreen.LockedScreen;
import pl.velvenix.wfppit.ui.common.screens.lockscreen.SecurityRequirementScreen;
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubinitialscreen.JalsaRoInitialScreen;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.JalsaRoScreen;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog.MeshNoDevicesFoundDialog;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialog;
import pl.velvenix.wfppit.ui.common.screens.noaccess.NoAccessScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness.BFAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing.BFCollectorIdMissingScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification.BFDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold.BFSelectHouseholdScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationAddCommentDialog;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionEditScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionVerifyMethodScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOScannerScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcards.JOBankCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationAddCommentDialog;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeVerificationFragment;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZEditPhoneNumberScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NECardsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NECardsDistributionVerifyMethodScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdMultipleBeneficiariesScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen;
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionAddCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionByPersonalIdScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionEditBasketScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeFragment;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid.ZWAddEditIdScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness.ZWAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner.ZWCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification.ZWCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess.ZWCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing.ZWCollectorIdMissingScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.distributionconfirmation.ZWCardsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner.ZWDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification.ZWDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold.ZWSelectHouseholdScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.verificationmethod.ZWCardsDistributionVerifyMethodScreen;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanResultFragment;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByViewModelProvider;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.ui.teldatix.food.FoodDistributionManageScreen;
import pl.velvenix.wfppit.ui.redemption.cards.RedemptionCardsScreen;
import pl.velvenix.wfppit.ui.redemption.cards.redeemed.RedeemedScreen;
import pl.velvenix.wfppit.ui.redemption.scanner.RedemptionScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.SRFDenyCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details.SRFReceiveCardsDetailsScreen;
import pl.velvenix.wfppit.ui.verificationflow.VerificationScreen;
import pl.velvenix.wfppit.ui.verificationflow.scanner.VerificationScannerScreen;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import dagger.internal.DaggerCollections;
import prinonor.ZwDefaultMapping;
import prinonor.PrinoNor;
import injection.AppComponent;

/**
 * Injector for one MainActivity. The constructor builds a factory for every screen and dialog this
 * activity can inject, then the shared providers those factories draw on, in dependency order.
 * activityInjector() maps each screen class to its factory. An instance is tied to the activity
 * given to its constructor, and every DoubleCheck-scoped provider held here lives as long as that
 * instance.
 */
public final class ActivityComponent implements AndroidInjector<MainActivity> {

  /**
   * This instance, passed to every nested factory so they can reach the fields below. See the
   * constructor for when those fields become readable.
   */
  public final ActivityComponent self;
  /**
   * App-wide bindings. This class reads repositories, sources and helpers from it directly, and
   * two entries of the dispatch map come from it.
   */
  public final AppComponent appComponent;

  public final CardDetailsFactoryProvider cardDetailsScreenSubcomponentFactory;

  public final MeshSearchHubDialogFactoryProvider meshSearchHubDialogSubcomponentFactory;

  public final BFDocumentVerificationSubcomponentProvider bfDocumentVerificationScreenSubcomponentFactory;

  public final Provider<Object> bfCollectorIdMissingScreenSubcomponentFactory;

  public final ZWCardScannerFactoryProvider zwCardScannerScreenSubcomponentFactory;

  /**
   * Named differently from its neighbours but used the same way: it is the dispatch map value for
   * ZWDocumentVerificationScreen.
   */
  public final ZWDocumentVerificationProvider zwDocumentVerificationProvider;

  public final ZWCollectorIdMissingFactoryProvider zwCollectorIdMissingScreenSubcomponentFactory;

  public final RedemptionCardsSubcomponentFactoryProvider redemptionCardsScreenSubcomponentFactory;

  public final NoAccessFactoryProvider noAccessScreenSubcomponentFactory;

  public final SecurityRequirementScreenSubcomponentFactoryProvider securityRequirementScreenSubcomponentFactory;

  /**
   * Named differently from the factories above but used the same way: it is the dispatch map value
   * for LockedScreen.
   */
  public final LockedScreenSubcomponentProvider lockedScreenSubcomponentProvider;

  public final PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseProvider;

  /**
   * Scoped once per component and shared by every flow and view model provider that takes it.
   */
  public final Provider<SearchFieldsState> searchFieldsProvider;

  public final PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseProvider2;

  public final PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseProvider3;

  /**
   * Everything is built eagerly here. First come the 221 screen factories, which each take only
   * self, so their relative order does not matter. Then come the shared providers, each after the
   * fields it reads. DoubleCheck and SingleCheck wrappers defer building their value until the
   * first get. countrySwitchMaps and activityContextFactory are each used exactly once;
   * activityContextFactory2 serves every other context-dependent binding.
   */
  public ActivityComponent(
      AppComponent appComponent,
      ActivityContextFactory activityContextFactory,
      CountrySwitchMaps countrySwitchMaps,
      ActivityContextFactory activityContextFactory2, MainActivity activity) {
    // self is assigned before anything else because every screen factory below receives it. Those
    // factories are built while most fields, including sessionProvider and all the view model
    // providers, are still null. A factory constructor must therefore only keep the reference and
    // read fields through it later, after this constructor has returned. The compiler rejects
    // reading a blank final field by simple name before it is assigned, so reordering the lines
    // that use fields directly fails to build. Reads made through self are not checked that way.
    this.self = this;
    this.appComponent = appComponent;
    this.cardDetailsScreenSubcomponentFactory = new CardDetailsFactoryProvider(self);
    this.meshSearchHubDialogSubcomponentFactory = new MeshSearchHubDialogFactoryProvider(self);
    this.bfDocumentVerificationScreenSubcomponentFactory = new BFDocumentVerificationSubcomponentProvider(self);
    this.bfCollectorIdMissingScreenSubcomponentFactory = () -> new BFCollectorIdMissingScreenSubcomponentFactory(appComponent, self);
    this.zwCardScannerScreenSubcomponentFactory = new ZWCardScannerFactoryProvider(self);
    this.zwDocumentVerificationProvider = new ZWDocumentVerificationProvider(self);
    this.zwCollectorIdMissingScreenSubcomponentFactory = new ZWCollectorIdMissingFactoryProvider(self);
    this.redemptionCardsScreenSubcomponentFactory = new RedemptionCardsSubcomponentFactoryProvider(self);
    this.noAccessScreenSubcomponentFactory = new NoAccessFactoryProvider(self);
    this.securityRequirementScreenSubcomponentFactory = new SecurityRequirementScreenSubcomponentFactoryProvider(self);
    this.lockedScreenSubcomponentProvider = new LockedScreenSubcomponentProvider(self);
    // SingleCheck caches the first value it gets, but unlike DoubleCheck it takes no lock. Two
    // threads calling get at the same moment may each build a value, and only one is kept. The
    // provider is a local variable handed only to mainActivityViewModelProvider, so no other field
    // can reach it or rely on it being a single instance.
    Provider applicationContextProvider = SingleCheck.provider(new ActivityContextProvider(activityContextFactory2, appComponent.appInstanceProvider, 1));
    // A local used only by mainActivityViewModelProvider. Nothing wraps it in DoubleCheck or
    // SingleCheck.
    ContextProvider contextProvider = new ContextProvider(activityContextFactory2);
    this.paymentInstrumentUseCaseProvider = new PaymentInstrumentUseCaseProvider(appComponent.paymentInstrumentsRepositoryProvider, 0);
    // One SearchFieldsState per component. The same scoped provider goes to both
    // CountryFlowProviders, every distribute view model provider, switchingCountryFactory and the
    // first pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory. All of them see a single search-fields state rather
    // than each building its own. Replacing this with an unscoped provider would give each
    // consumer a fresh state.
    this.searchFieldsProvider = DoubleCheck.provider(SearchByViewModelProvider.InstanceHolder.INSTANCE);
    this.paymentInstrumentUseCaseProvider2 = new PaymentInstrumentUseCaseProvider(appComponent.boxPiRepositoryProvider, 1);
    this.paymentInstrumentUseCaseProvider3 = new PaymentInstrumentUseCaseProvider(appComponent.paymentInstrumentsRepositoryProvider, 2);
  }

  @Override
  public final void inject(MainActivity arg0) {
    // inject accepts any MainActivity, but activityFactory was bound to the activity passed to the
    // constructor, and stringProvider and feedbackPlayerProvider are built from activityFactory.
    // Injecting a different MainActivity instance through this component hands it helpers built
    // around the constructor's activity, not around arg0. Keep one component per activity and
    // inject that same activity.
    injectMainActivity(arg0);
  }

  /**
   * Every get() below runs once, at inject time, and MainActivity keeps the object returned.
   * Calling inject again repeats all of them and replaces injector with a fresh dispatcher backed
   * by the same factories.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // All fields are assigned before inject returns. MainActivity code that reads any of them has
    // to run after injection has finished.
    instance.androidInjector = activityInjector();
    // session.get() is called here and again for the nav graph provider below. Whether both calls
    // return one instance depends on how appComponent provides session.
    instance.userSessionReader = appComponent.sessionManagerProvider.get();
    instance.loginApiHelper = appComponent.endpointResolverProvider.get();
    instance.officeHelper = appComponent.authorizationHandlerProvider.get();
    // Creates a new ViewModelFactory with its own Lazy on each injection. See
    // mainViewModelProvider.
    instance.vmFactory = mainViewModelProvider();
    instance.logoutHelper = appComponent.logoutHelperProvider.get();
    instance.networkStatusHelper = appComponent.connectivityMonitorProvider.get();
    instance.workManager = appComponent.workManagerProvider.get();
    instance.appEnvironmentHelper = appComponent.appEnvironmentHelper.get();
    instance.localeHelper = appComponent.mainPreferencesProvider.get();
    // A new CountryNavGraphProvider on each injection, built from the session returned at that
    // moment. No other field of this component holds it.
    instance.flowNavDirectionProvider = new CountryNavGraphProvider(appComponent.sessionManagerProvider.get());
    instance.firebaseRemoteConfigHelper = appComponent.firebaseRemoteConfigHelper.get();
    instance.bottomNavigationObserver = appComponent.bottomNavigationObserver.get();
    return instance;
  }

  /**
   * Builds a new map and a new DispatchingAndroidInjector on every call; nothing here is cached.
   * Each injection of MainActivity gets its own dispatcher, but the factories it points to are the
   * same field instances every time. dagger.android looks a factory up by the exact class of the
   * object being injected. A screen class missing from this map, or a subclass of a listed class,
   * finds no entry, and inject then throws IllegalArgumentException when that screen injects
   * itself.
   */
  public final DispatchingAndroidInjector<Object> activityInjector() {
    // The number passed here is 223, which matches the put calls that follow: two activity entries
    // plus 221 screen and dialog entries, one per factory field. The map is a raw type, so the
    // compiler does not check keys or values. A wrong value type only shows up when the dispatcher
    // uses that entry. If the same class is put twice, the later value replaces the earlier one
    // under the Map contract, and the first factory is silently dropped.
    Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(223);
    // MainActivity and LoginActivity resolve to factories held by appComponent, not by this class.
    // Injecting either one through this dispatcher uses those app-level factories rather than any
    // field here.
    map.put(MainActivity.class, appComponent.mainActivityInjectorFactory);
    map.put(LoginActivity.class, appComponent.loginActivityInjectorFactory);
    map.put(CardDetailsScreen.class, cardDetailsScreenSubcomponentFactory);
    map.put(MeshSearchHubDialog.class, meshSearchHubDialogSubcomponentFactory);
    map.put(BFDocumentVerificationScreen.class, bfDocumentVerificationScreenSubcomponentFactory);
    map.put(BFCollectorIdMissingScreen.class, bfCollectorIdMissingScreenSubcomponentFactory);
    map.put(ZWCardScannerScreen.class, zwCardScannerScreenSubcomponentFactory);
    map.put(ZWDocumentVerificationScreen.class, zwDocumentVerificationProvider);
    map.put(ZWCollectorIdMissingScreen.class, zwCollectorIdMissingScreenSubcomponentFactory);
    map.put(RedemptionCardsScreen.class, redemptionCardsScreenSubcomponentFactory);
    map.put(NoAccessScreen.class, noAccessScreenSubcomponentFactory);
    map.put(SecurityRequirementScreen.class, securityRequirementScreenSubcomponentFactory);
    map.put(LockedScreen.class, lockedScreenSubcomponentProvider);
    // Passed on as an unmodifiable view, so the dispatcher cannot add or remove entries. The view
    // would reflect later changes to map, but map does not leave this method.
    Map classKeyedFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    // No string-keyed factories are registered, so dispatch relies on the class keys alone.
    Map stringKeyedFactories = Collections.emptyMap();
    return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
  }

  /**
   * Each call wraps mainActivityViewModelProvider in a new DoubleCheck.lazy. The value is created
   * on the first get of that Lazy and reused only through that same Lazy, so caching is per call,
   * not per component. Two calls share nothing, and injectMainActivity makes one call per
   * injection. mainActivityViewModelProvider itself is not wrapped when it is stored.
   */
  public final ViewModelFactory<MainActivityViewModel> mainViewModelProvider() {
  }
}
