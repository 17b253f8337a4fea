/*
 * Injects the ET food final-check scanner screen. The constructor builds one view-model provider
 * from app-level distribution, PS and session providers plus activity-level string, feedback, sync
 * and session providers. Inject then sets the activity injector, a lazily resolved view-model
 * factory over that provider, and the current configuration.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionViewModelProvider;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ETFoodFinalCheckScannerScreenInjector
    implements AndroidInjector<ETFoodFinalCheckScannerScreen> {

  public final ActivityComponent subcomponent;

  public final ETFoodDistributionViewModelProvider finalCheckDependency;

  public ETFoodFinalCheckScannerScreenInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;

    this.finalCheckDependency = new ETFoodDistributionViewModelProvider(appComponent.psListProvider, appComponent.disbursementListInteractorProvider, appComponent.distributionSiteRefreshProvider, appComponent.psStatusProvider, appComponent.disbursementDetailsUseCaseProvider, appComponent.sessionManagerProvider, activityComponent.stringProvider, activityComponent.feedbackPlayerProvider, activityComponent.syncServiceFactory, activityComponent.sessionProvider, 1);
  }

  @Override
  public final void inject(ETFoodFinalCheckScannerScreen instance) {

          instance.androidInjector = subcomponent.activityInjector();

    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(finalCheckDependency));

          // configuration is read from sessionProvider at injection time, so a screen injected
          // later gets whatever that provider returns at that moment.
          instance.configuration = subcomponent.sessionProvider.get();

  }
}
