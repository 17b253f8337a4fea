/*
 * Injects an NEPersonalIdBeneficiaryScreen with the activity injector and two ViewModel factories,
 * one for payout and one for the section. Both providers behind them are built once in the
 * constructor, entirely from ActivityComponent providers. Each inject call wraps them in new lazy
 * ViewModelFactory instances.
 */
package app.injection;

import pl.velvenix.wfppit.domain.interactors.distribution.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen;
import dagger.internal.DoubleCheck;

public final class PersonalIdScreenInjector implements dagger.android.AndroidInjector {
  public final ActivityComponent component;

  public final SwitchingProvider payoutInteractor;

  public final SyncServiceFactory sectionInteractor;

  public PersonalIdScreenInjector(ActivityComponent component) {
    this.component = component;
    // The ten arguments are positional with a fixed integer last, so their order must match the
    // SwitchingProvider constructor.
    this.payoutInteractor =
        new SwitchingProvider(
            component.dailyCountersProvider,
            component.distributionProvider,
            component.bfSwitchingProvider,
            component.distributionSwitchingProvider,
            component.paymentInstrumentUseCaseProvider,
            component.documentHelperProvider,
            component.feedbackPlayerProvider,
            component.stringProvider,
            component.sessionProvider,
            2);
    // SyncServiceFactory takes its fixed integer first and the document helper provider second,
    // the opposite of the SwitchingProvider order above.
    this.sectionInteractor = new SyncServiceFactory(11, component.documentHelperProvider);
  }

  @Override
  public final void inject(Object instance) {
    var arg = (NEPersonalIdBeneficiaryScreen) instance;
    arg.androidInjector = component.activityInjector();
    arg.payoutVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(payoutInteractor));
    arg.sectionVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(sectionInteractor));
  }
}
