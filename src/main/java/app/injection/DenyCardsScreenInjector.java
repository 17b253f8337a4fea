/*
 * Injects an SRFDenyCardsScreen with the activity injector, a ViewModel factory and the session
 * configuration. The constructor builds one BoxPiSwitchingProvider from app-level and
 * activity-level providers. Every inject call then wraps that same provider in a new
 * ViewModelFactory.
 */
package app.injection;

import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.SRFDenyCardsScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class DenyCardsScreenInjector implements dagger.android.AndroidInjector {
  public final ActivityComponent screenComponent;

  public final BoxPiSwitchingProvider boxPiInteractor;

  public DenyCardsScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
    this.screenComponent = screenComponent;
    // The arguments are positional and end with a fixed integer. The appComponent itself is not
    // kept; only the providers taken from it here are held.
    this.boxPiInteractor =
        new BoxPiSwitchingProvider(
            appComponent.sessionManagerProvider,
            UseCaseProvider.create(appComponent.paymentInstrumentsRepositoryProvider),
            screenComponent.syncUseCaseFactory2e,
            screenComponent.sessionProvider,
            appComponent.srfRefreshHelperProvider,
            5);
  }

  @Override
  public final void inject(Object instance) {
    var arg = (SRFDenyCardsScreen) instance;
    arg.androidInjector = screenComponent.activityInjector();
    arg.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(boxPiInteractor));
    arg.configuration = screenComponent.sessionProvider.get();
  }
}
