/*
 * Injects an ETFoodDistributionScreen with the activity's injector and a view-model factory backed
 * by an ETFoodDistributionViewModelProvider. That provider is assembled once in the constructor
 * from app-scoped data providers and activity-scoped string, feedback, sync and session providers.
 * It is then shared by every inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ETFoodDistributionScreenInjector
  implements AndroidInjector {
  public final ActivityComponent screenComponent;
  
  public final ETFoodDistributionViewModelProvider presenter;
  
  public ETFoodDistributionScreenInjector(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
    // The app component is used only here and is not stored, since inject needs nothing from it.
    presenter = new ETFoodDistributionViewModelProvider(paramAppComponent.psUseCaseProvider, paramAppComponent.boxPiInteractorProvider, paramAppComponent.distributionSiteRefreshProvider, paramAppComponent.psDetailsProvider, paramAppComponent.disbursementDetailsUseCaseProvider, paramAppComponent.sessionManagerProvider, paramActivityComponent.stringProvider, paramActivityComponent.feedbackPlayerProvider, paramActivityComponent.syncServiceFactory, paramActivityComponent.sessionProvider, 0);
  }
  
  @Override
  public void inject(Object paramObject) {
    ETFoodDistributionScreen paramObjectCasted = (ETFoodDistributionScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    // A new Lazy on each call defers presenter's get until the factory first needs it.
    paramObjectCasted.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
  }
}
