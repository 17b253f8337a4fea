package app.injection;

import pl.velvenix.data.common.analytics.AnalyticsProvider;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteViewModelProvider;
import pl.velvenix.wfppit.ui.redemption.cards.redeemed.RedeemedScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class RedeemedScreenInjector implements dagger.android.AndroidInjector {
  /**
   * Despite its name, this field holds the app component, and localeHelper is read from it.
   */
  public final AppComponent screenComponent;

  /**
   * Holds the activity component, used for the Android injector.
   */
  public final ActivityComponent screenComponent2;

  public final UseCaseProvider dailyCounters;

  public final AnalyticsProvider analytics;

  public final BoxPiSwitchingProvider boxPiInteractor;

  public final ChangeSiteViewModelProvider changeSiteViewModel;

  public RedeemedScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
    this.screenComponent = appComponent;
    this.screenComponent2 = screenComponent;
    // These three must be assigned before changeSiteViewModel, which reads them. Reading a blank
    // final field earlier fails to compile.
    this.dailyCounters = new UseCaseProvider(appComponent.nestedPaymentInstrumentsRepositoryProvider, 27);
    this.analytics =
        AnalyticsProvider.create(
            appComponent.paymentInstrumentsRepositoryProvider, screenComponent.bfInteractorProvider);
    this.boxPiInteractor =
        BoxPiSwitchingProvider.create(
            appComponent.boxPiRepositoryProvider,
            appComponent.boxPiDao,
            appComponent.sessionManagerProvider,
            screenComponent.bfInteractorProvider,
            screenComponent.sessionProvider);
    // The box interactors are built inline and not kept in a field, so each injector owns one
    // instance.
    this.changeSiteViewModel =
        new ChangeSiteViewModelProvider(
            appComponent.sessionManagerProvider,
            dailyCounters,
            analytics,
            boxPiInteractor,
            BoxInteractorsFactory.newInstance(
                appComponent.paymentInstrumentsRepositoryProvider,
                appComponent.boxDaoProvider,
                screenComponent.bfInteractorProvider,
                appComponent.sessionManagerProvider,
                screenComponent.sessionProvider),
            appComponent.synchronizerSelectorProvider,
            appComponent.syncHelperProvider,
            1);
  }

  @Override
  public final void inject(Object instance) {
    var arg = (RedeemedScreen) instance;
    arg.androidInjector = screenComponent2.activityInjector();
    arg.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(changeSiteViewModel));
    // localeHelper is fetched from the app component, not the activity one.
    arg.localeHelper = screenComponent.mainPreferencesProvider.get();
  }
}
