/*
 * Injects a FoodDistributionManageScreen. The constructor builds a BoxPiSwitchingProvider through
 * its static create method from three app-level and two screen-level providers. It then passes
 * that, with an app-level SwitchingProvider, into a SyncPSUseCaseProvider kept in a field. inject
 * gives the screen its activity injector, a view-model factory over that provider and the locale
 * helper from the main preferences provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.ps.SyncPSUseCaseProvider;
import pl.velvenix.wfppit.ui.teldatix.food.FoodDistributionManageScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class FoodDistributionManageScreenInjector
    implements AndroidInjector<FoodDistributionManageScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public final SyncPSUseCaseProvider boxPiSyncProvider;

  public FoodDistributionManageScreenInjector(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
    BoxPiSwitchingProvider boxPiSwitching = BoxPiSwitchingProvider.create(
        component.dailyCounterUseCaseProvider,
        component.countryCountersProvider,
        component.sessionManagerProvider,
        screenComponent.bfSwitchingProvider3,
        screenComponent.sessionConfiguration);
    SwitchingProvider analyticsFactory = component.distributionSiteRefreshProvider;
    // This sync provider is the only wiring state the injector keeps; boxPiSwitching is reachable
    // only through it.
    boxPiSyncProvider = new SyncPSUseCaseProvider(analyticsFactory, boxPiSwitching, 5);
  }

  @Override
  public void inject(FoodDistributionManageScreen instance) {
    injectFoodDistributionManageScreen(instance);
  }

  private FoodDistributionManageScreen injectFoodDistributionManageScreen(
      FoodDistributionManageScreen instance) {
    instance.androidInjector = screenComponent.activityInjector();
    // A new lazy on each inject call, so the sync use case is built on the first view-model
    // request and cached only for that screen.
    instance.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(boxPiSyncProvider));
    instance.localeHelper = component.mainPreferencesProvider.get();
    return instance;
  }
}
