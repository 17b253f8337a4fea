/*
 * Injects a RedeemedScreen with the activity injector, a ViewModel factory and a locale helper.
 * The constructor assembles a small graph: a DistributionUseCaseProvider, an analytics
 * SwitchingProvider and a BoxPiSwitchingProvider are built first. These are then passed, together
 * with a BoxInteractorsFactory built inline, into one ChangeSiteViewModelProvider. Only that last
 * provider reaches the screen, wrapped lazily on each inject call.
 */
package app.injection;

import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteViewModelProvider;
import pl.velvenix.wfppit.ui.redemption.cards.redeemed.RedeemedScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class RedeemedScreenInjector implements dagger.android.AndroidInjector {
  /**
   * Holds the AppComponent, which inject reads for mainPreferencesProvider; the ActivityComponent
   * is held in screenComponent2.
   */
  public final AppComponent screenComponent;

  public final ActivityComponent screenComponent2;

  public final DistributionUseCaseProvider dailyCounters;

  public final SwitchingProvider analytics;

  public final BoxPiSwitchingProvider boxPiInteractor;

  public final ChangeSiteViewModelProvider changeSiteViewModel;

  public RedeemedScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
    this.screenComponent = appComponent;
    this.screenComponent2 = screenComponent;
    // Built from the nested payment instruments repository provider and a fixed integer, and kept
    // only to feed changeSiteViewModel below.
    this.dailyCounters = new DistributionUseCaseProvider(appComponent.nestedPaymentInstrumentsRepositoryProvider, 27);
    this.analytics =
        SwitchingProvider.create(
            appComponent.paymentInstrumentsRepositoryProvider, screenComponent.bfSwitchingProvider3);
    this.boxPiInteractor =
        BoxPiSwitchingProvider.create(
            appComponent.dailyCounterUseCaseProvider,
            appComponent.countryCountersProvider,
            appComponent.sessionManagerProvider,
            screenComponent.bfSwitchingProvider3,
            screenComponent.sessionProvider);
    // dailyCounters, analytics and boxPiInteractor must be assigned before this statement, because
    // Java rejects reading a final field before it is definitely assigned. The arguments are
    // positional and end with a fixed integer.
    this.changeSiteViewModel =
        new ChangeSiteViewModelProvider(
            appComponent.sessionManagerProvider,
            dailyCounters,
            analytics,
            boxPiInteractor,
            BoxInteractorsFactory.newInstance(
                appComponent.paymentInstrumentsRepositoryProvider,
                appComponent.beneficiaryCountersProvider,
                screenComponent.bfSwitchingProvider3,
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
    // The locale helper comes from the AppComponent's mainPreferencesProvider, not from the
    // activity component, and is fetched anew on each inject call.
    arg.localeHelper = screenComponent.mainPreferencesProvider.get();
  }
}
