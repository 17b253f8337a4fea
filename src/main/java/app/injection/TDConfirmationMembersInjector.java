/*
 * Injects a TDConfirmationScreen. The constructor builds a TDDistributeViewModelProvider from
 * eleven activity-level providers and the app's session manager. inject() then sets the activity
 * injector, session, configuration, document helper, the scanner view-model factory, and session3.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class TDConfirmationMembersInjector implements AndroidInjector {
  /**
   * Created once per injector and reused by every inject() call.
   */
  public final TDDistributeViewModelProvider confirmationUseCase;

  public final ActivityComponent parentComponent;

  public final AppComponent componentImpl;

  public TDConfirmationMembersInjector(AppComponent componentImpl,
      ActivityComponent activityComponent) {
    this.componentImpl = componentImpl;
    this.parentComponent = activityComponent;
    // Compared with CDAddWitnessMembersInjector's provider, this one receives neither
    // dailyCountersUseCaseProvider5 nor dailyCountersUseCaseProvider6, only
    // dailyCountersUseCaseProvider3.
    this.confirmationUseCase = new TDDistributeViewModelProvider(activityComponent.bfSwitchingProvider, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.distributionSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, componentImpl.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
  }

  @Override
  public void inject(Object seedInstance) {
    TDConfirmationScreen instance = (TDConfirmationScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    // session and session3 are both filled from componentImpl.sessionManagerProvider through separate get()
    // calls.
    instance.session = componentImpl.sessionManagerProvider.get();
    // configuration is the activity-level sessionProvider value, separate from the two app-level
    // session fields.
    instance.configuration = parentComponent.sessionProvider.get();
    instance.documentHelper = parentComponent.documentHelperProvider.get();
    // vmFactory gets a new ViewModelFactory per inject(), always over the same
    // confirmationUseCase.
    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(confirmationUseCase));
    instance.session3 = componentImpl.sessionManagerProvider.get();
    // The provided instance is not used here.
    componentImpl.officeNameResolver.get();
  }
}
