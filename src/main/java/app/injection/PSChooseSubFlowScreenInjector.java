/*
 * Injects a PSChooseSubFlowScreen with two fields. The constructor builds a SyncZWUseCaseProvider
 * from the app component's distribution-site-refresh switching provider and session-manager
 * provider. inject sets the activity injector and a view-model factory that resolves that provider
 * lazily.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWUseCaseProvider;
import pl.velvenix.wfppit.session.AuthSession;
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import injection.AppComponent;

public final class PSChooseSubFlowScreenInjector
    implements AndroidInjector<PSChooseSubFlowScreen> {
  public final ActivityComponent screenComponent;

  /**
   * The app component is used only to build this provider; it is not kept.
   */
  public final SyncZWUseCaseProvider syncInteractorProvider;

  public PSChooseSubFlowScreenInjector(AppComponent component, ActivityComponent screenComponent) {
    this.screenComponent = screenComponent;
    SwitchingProvider analyticsFactory = component.distributionSiteRefreshProvider;
    Provider<AuthSession> session = component.sessionManagerProvider;
    syncInteractorProvider = new SyncZWUseCaseProvider(analyticsFactory, session, 2);
  }

  @Override
  public void inject(PSChooseSubFlowScreen instance) {
    injectPSChooseSubFlowScreen(instance);
  }

  private PSChooseSubFlowScreen injectPSChooseSubFlowScreen(PSChooseSubFlowScreen instance) {
    instance.androidInjector = screenComponent.activityInjector();
    // A new lazy on each inject call; the use case is built on first view-model use and cached for
    // that screen.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractorProvider));
    return instance;
  }
}
