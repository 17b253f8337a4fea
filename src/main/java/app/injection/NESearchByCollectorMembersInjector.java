/*
 * Injects an NESearchByCollectorScreen using only the activity component. The constructor passes
 * eleven activity-level providers to MultiCountrySyncProvider.create. inject() then sets the
 * activity injector, a view-model factory over that result, and a document helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.MultiCountrySyncProvider;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByCollectorScreen;
import dagger.internal.DoubleCheck;

public final class NESearchByCollectorMembersInjector implements AndroidInjector {
  /**
   * Created once per injector, and every screen this instance injects shares it through its own
   * Lazy wrapper.
   */
  public final MultiCountrySyncProvider syncUseCase;

  public final ActivityComponent parentComponent;

  public NESearchByCollectorMembersInjector(ActivityComponent activityComponent) {
    this.parentComponent = activityComponent;
    // Argument order must match MultiCountrySyncProvider.create. Three daily-counters providers
    // (3, 6 and 5) and two bfSwitching providers go in separate positions.
    this.syncUseCase = MultiCountrySyncProvider.create(activityComponent.dailyCountersUseCaseProvider3, activityComponent.bfSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider6, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.dailyCountersUseCaseProvider5, activityComponent.distributionSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, activityComponent.sessionProvider);
  }

  @Override
  public void inject(Object seedInstance) {
    NESearchByCollectorScreen instance = (NESearchByCollectorScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncUseCase));
    // Unlike the view-model source, the document helper is fetched eagerly with get() during
    // inject().
    instance.documentHelper = parentComponent.documentHelperProvider.get();
  }
}
