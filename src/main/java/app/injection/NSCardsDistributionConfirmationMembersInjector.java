/*
 * Injects an NSCardsDistributionConfirmationScreen. The constructor builds one
 * CardsTeldaTixProvider from eleven providers: activity-level use cases, the document helper,
 * search fields, feedback player, strings, and the app's session manager. inject() then fills the
 * session, configuration, document helper, view-model factory and user session reader.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.CardsTeldaTixProvider;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NSCardsDistributionConfirmationMembersInjector implements AndroidInjector {
  /**
   * Held for the injector's lifetime and shared by every screen it injects.
   */
  public final CardsTeldaTixProvider confirmationUseCase;

  public final ActivityComponent parentComponent;

  public final AppComponent componentImpl;

  public NSCardsDistributionConfirmationMembersInjector(AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.componentImpl = appComponent;
    this.parentComponent = activityComponent;
    // Argument order must match the CardsTeldaTixProvider constructor, which takes
    // bfSwitchingProvider and bfSwitchingProvider3 in separate positions. The session manager is
    // the only app-level input.
    this.confirmationUseCase = new CardsTeldaTixProvider(activityComponent.paymentInstrumentUseCaseProvider, activityComponent.bfSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersUseCaseProvider3, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.searchFieldsProvider, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, 0);
  }

  @Override
  public void inject(Object seedInstance) {
    NSCardsDistributionConfirmationScreen instance = (NSCardsDistributionConfirmationScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    // session and sessionStore are both filled from componentImpl.sessionManagerProvider through separate get()
    // calls.
    instance.session = componentImpl.sessionManagerProvider.get();
    // configuration comes from the activity-level sessionProvider, not from the app-level session
    // manager.
    instance.configuration = parentComponent.sessionProvider.get();
    instance.documentHelper = parentComponent.documentHelperProvider.get();
    // vmFactory wraps the shared confirmationUseCase in a new ViewModelFactory on every
    // inject().
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(confirmationUseCase));
    instance.userSessionReader = componentImpl.sessionManagerProvider.get();
    // The provided instance is not used here.
    componentImpl.officeNameResolver.get();
  }
}
