/*
 * Injects the NE search-by-beneficiary-name screen, and the constructor needs only the activity
 * component. It builds the search view-model dependency through MultiCountrySyncProvider.create
 * from activity-level counters, switching, distribution, payment-instrument, feedback, string and
 * session providers. Inject sets the activity injector and a lazy view-model factory over that
 * dependency.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.MultiCountrySyncProvider;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryNameScreen;
import dagger.internal.DoubleCheck;

public final class NESearchByBeneficiaryNameScreenInjector
    implements AndroidInjector<NESearchByBeneficiaryNameScreen> {

  public final ActivityComponent subcomponent;

  public final MultiCountrySyncProvider searchByNameDependency;

  public NESearchByBeneficiaryNameScreenInjector(
      ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;

    this.searchByNameDependency = MultiCountrySyncProvider.create(activityComponent.dailyCountersUseCaseProvider3, activityComponent.bfSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider6, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.dailyCountersUseCaseProvider5, activityComponent.distributionSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, activityComponent.sessionProvider);
  }

  @Override
  public final void inject(NESearchByBeneficiaryNameScreen instance) {

      instance.androidInjector = subcomponent.activityInjector();

    // Each screen gets its own ViewModelFactory; the lazy wrapper defers the dependency's get
    // until first use.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(searchByNameDependency));
  }
}
