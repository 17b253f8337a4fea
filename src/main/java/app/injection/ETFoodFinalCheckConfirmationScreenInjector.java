/*
 * Injects an ETFoodFinalCheckConfirmationScreen. The constructor builds one
 * ETFoodDistributionViewModelProvider from a mix of application and activity providers. inject()
 * gives the screen a lazy view model factory over that provider, plus a session reader.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionViewModelProvider;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ETFoodFinalCheckConfirmationScreenInjector
    implements AndroidInjector<ETFoodFinalCheckConfirmationScreen> {

  public final AppComponent main;
  public final ActivityComponent component;
  public final ETFoodDistributionViewModelProvider distributionInteractor;

  public ETFoodFinalCheckConfirmationScreenInjector(AppComponent main, ActivityComponent b) {
    this.main = main;
    this.component = b;
    // This is built once, in the constructor, so every inject() call on this injector reuses the
    // same provider instance; the trailing 1 is passed through unchanged.
    distributionInteractor = new ETFoodDistributionViewModelProvider(
        main.psListProvider, main.disbursementListInteractorProvider,
        main.distributionSiteRefreshProvider, main.psStatusProvider,
        main.disbursementDetailsUseCaseProvider,
        main.sessionManagerProvider, b.stringProvider,
        b.feedbackPlayerProvider, b.syncServiceFactory,
        b.sessionProvider,
        1
    );
  }

  @Override public final void inject(ETFoodFinalCheckConfirmationScreen screen) {
    screen.androidInjector = component.activityInjector();
    screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(distributionInteractor));
    // The session reader is fetched from the application session manager on each inject() call.
    screen.sessionReader = main.sessionManagerProvider.get();
  }
}
