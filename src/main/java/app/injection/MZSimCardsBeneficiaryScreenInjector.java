/*
 * Injects an MZSimCardsBeneficiaryScreen. The constructor assembles a SwitchingSyncFactory through
 * its static create method, using ten providers from the activity component and the
 * session-manager provider from the app component. inject resolves the session configuration and
 * document helper on the spot. It also sets the activity injector and a view-model factory that
 * resolves the sync factory lazily.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZSimCardsBeneficiaryScreenInjector
    implements AndroidInjector<MZSimCardsBeneficiaryScreen> {
  public final ActivityComponent screenComponent;

  public final SwitchingSyncFactory countriesSynchronizationProvider;

  public MZSimCardsBeneficiaryScreenInjector(AppComponent component,
      ActivityComponent screenComponent) {
    this.screenComponent = screenComponent;
    // The AppComponent is read only here; afterwards the injector keeps just the screen component
    // and this factory.
    countriesSynchronizationProvider =
        SwitchingSyncFactory.create(
            screenComponent.distributionSwitchingProvider,
            screenComponent.dailyCountersUseCaseProvider3,
            screenComponent.bfSwitchingProvider,
            screenComponent.bfSwitchingProvider3,
            screenComponent.boxInteractorFactory2,
            screenComponent.documentHelperProvider,
            screenComponent.searchFieldsProvider,
            screenComponent.feedbackPlayerProvider,
            screenComponent.stringProvider,
            component.sessionManagerProvider,
            screenComponent.sessionConfiguration);
  }

  @Override
  public void inject(MZSimCardsBeneficiaryScreen instance) {
    injectMZSimCardsBeneficiaryScreen(instance);
  }

  private MZSimCardsBeneficiaryScreen injectMZSimCardsBeneficiaryScreen(
      MZSimCardsBeneficiaryScreen instance) {
    instance.androidInjector = screenComponent.activityInjector();
    instance.configuration = screenComponent.sessionProvider.get();
    instance.documentHelper = screenComponent.documentHelperProvider.get();
    // Set last, after the eagerly resolved fields. Each inject call gets its own lazy, so the
    // view-model dependency is cached per screen.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(countriesSynchronizationProvider));
    return instance;
  }
}
